// Stand-in for a projectile.
package org.bukkit.entity;

public record Projectile(Object getShooter) {
}
