// Stand-in for the potion effect types.
package org.bukkit.potion;

/**
 * Only two of Bukkit's effect types.
 */
public enum PotionEffectType { POISON, CONFUSION }
