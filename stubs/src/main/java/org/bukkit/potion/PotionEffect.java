// Stand-in for a potion effect.
package org.bukkit.potion;

public record PotionEffect(PotionEffectType type, int ticks, int amplifier) {
}
