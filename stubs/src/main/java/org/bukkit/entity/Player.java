// Stand-in for a player, also its world; prints what the game shows.
package org.bukkit.entity;

import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;

public class Player {

	String name;
	String permission;
	Object lastDamageCause;
	int foodLevel = 15;

	public Player(String name, String permission, Object cause) {
		this.name = name;
		this.permission = permission;
		lastDamageCause = cause;
	}

	public Object getLastDamageCause() {
		return lastDamageCause;
	}

	/**
	 * Only the constructor's node counts; Bukkit also applies permission defaults.
	 */
	public boolean hasPermission(String node) {
		return node.equals(permission);
	}

	public String getName() {
		return name;
	}

	public void sendMessage(String message) {
		System.out.println(name + ": " + message);
	}

	public int getFoodLevel() {
		return foodLevel;
	}

	public void setFoodLevel(int level) {
		foodLevel = level;
		System.out.println(name + " food " + level);
	}

	/**
	 * Returns the player itself, not a World.
	 */
	public Player getWorld() {
		return this;
	}

	public String getLocation() {
		return name;
	}

	public void dropItem(String location, ItemStack item) {
		System.out.println(item.id() + "x" + item.amount() + " at " + location);
	}

	public void addPotionEffect(PotionEffect effect) {
		System.out.println(name + " " + effect);
	}
}
