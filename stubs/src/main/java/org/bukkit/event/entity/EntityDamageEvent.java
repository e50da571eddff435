// Stand-in for the damage event.
package org.bukkit.event.entity;

public interface EntityDamageEvent {

	/**
	 * Only two of Bukkit's damage causes.
	 */
	enum DamageCause { ENTITY_ATTACK, PROJECTILE }
}
