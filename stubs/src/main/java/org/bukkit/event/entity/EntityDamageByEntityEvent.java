// Stand-in for the damage by entity event.
package org.bukkit.event.entity;

public record EntityDamageByEntityEvent(Object getDamager, DamageCause getCause) implements EntityDamageEvent {
}
