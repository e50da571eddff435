/*
 * Rewards a player for killing another player and applies side effects when the victim dies. It
 * finds the killer, either the direct attacker or the player who shot a projectile, and stops for
 * every other kind of death. It then applies each configured effect in turn: an optional
 * permission gate, chat messages, a food boost, item stacks dropped where the victim died, and
 * poison plus nausea on the killer. All settings are read from the plugin config on every event.
 */
package me.cybevel.Cannibalism;

import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.potion.PotionEffect;
import org.bukkit.potion.PotionEffectType;

public class CannibalismPlayerListener implements Listener {

	/**
	 * Static and set by the constructor, so all instances share one plugin reference, and the last
	 * one constructed wins.
	 */
	public static Cannibalism plugin;

	public CannibalismPlayerListener(Cannibalism instance) {
		plugin = instance;
	}
	
	
	
	@EventHandler(ignoreCancelled = true)
	public void onPlayerDeathEvent(PlayerDeathEvent event) {
		Player player = event.getEntity();

		// Deaths not last caused by an entity, such as falls or fire, get no rewards.
		if (player.getLastDamageCause() instanceof EntityDamageByEntityEvent) {

			// Gets last damage by cause

			EntityDamageByEntityEvent attackEntityEvent = (EntityDamageByEntityEvent) player.getLastDamageCause();

			// Determines if killer was a player/mob/projectile

			Object damager = attackEntityEvent.getDamager();

			boolean skip = false;

			// The cast assumes that a PROJECTILE cause always comes with a Projectile damager. The
			// shooter replaces the damager only when it is a player, so arrows from mobs are
			// skipped.
			if (attackEntityEvent.getCause() == EntityDamageEvent.DamageCause.PROJECTILE) {
				if (((Projectile) damager).getShooter() instanceof Player) {
					damager = ((Projectile) damager).getShooter();
				}

				else {
					skip = true;
				}
			}

			// Covers mob melee kills as well as non-player damagers left over from the projectile
			// branch.
			if (!(damager instanceof Player)) {
				skip = true;
			}

			if (!skip) {

				Player killer = (Player) damager;

				// Permission check

				if (plugin.getConfig().getBoolean("Main.Use Permissions")) {
					// The permission is checked only when the config flag is true.
					if (!killer.hasPermission("cannibalism.kill")){
						return;
					}
				}

				// Messages

				if (plugin.getConfig().getBoolean("Messages.Send To Killer")) {

					// Placeholders are replaced before colour translation.
					killer.sendMessage(replaceColors(plugin.getConfig().getString("Messages.To Killer").replace("!killed", player.getName()).replace("!killer", killer.getName())));
				}

				if (plugin.getConfig().getBoolean("Messages.Send To Killed")) {

					player.sendMessage(replaceColors(plugin.getConfig().getString("Messages.To Killed").replace("!killed", player.getName()).replace("!killer", killer.getName())));
				}

				// Food Bar

				if (plugin.getConfig().getInt("On Kill.Direct Food Bar") > 0) {

					int lvl = killer.getFoodLevel();
					lvl += plugin.getConfig().getInt("On Kill.Direct Food Bar");

					// Food level is capped at 20. For example, 17 + 6 gives 23, which is stored as
					// 20.
					if (lvl > 20) {

						lvl = 20;
					}

					killer.setFoodLevel(lvl);
				}

				// Rotten Flesh

				if (plugin.getConfig().getInt("On Kill.Rotten Flesh") > 0) {

					// Drops happen only for positive amounts and land at the victim's location, in
					// addition to the normal death drops.
					ItemStack flesh = new ItemStack(367, plugin.getConfig().getInt("On Kill.Rotten Flesh"));

					player.getWorld().dropItem(player.getLocation(), flesh);
				}

				// Raw Beef

				if (plugin.getConfig().getInt("On Kill.Raw Beef") > 0) {

					ItemStack beef = new ItemStack(363,  plugin.getConfig().getInt("On Kill.Raw Beef"));

					player.getWorld().dropItem(player.getLocation(), beef);
				}
				
				// Raw Porkchop

				if (plugin.getConfig().getInt("On Kill.Raw Porkchop") > 0) {

					ItemStack porkchop = new ItemStack(319,  plugin.getConfig().getInt("On Kill.Raw Porkchop"));

					player.getWorld().dropItem(player.getLocation(), porkchop);
				}
				
				// Raw Chicken

				if (plugin.getConfig().getInt("On Kill.Raw Chicken") > 0) {

					ItemStack chicken = new ItemStack(365,  plugin.getConfig().getInt("On Kill.Raw Chicken"));

					player.getWorld().dropItem(player.getLocation(), chicken);
				}
				
				// Bones

				if (plugin.getConfig().getInt("On Kill.Bones") > 0) {

					ItemStack bones = new ItemStack(352,  plugin.getConfig().getInt("On Kill.Bones"));

					player.getWorld().dropItem(player.getLocation(), bones);
				}
			
				// Leather

				if (plugin.getConfig().getInt("On Kill.Leather") > 0) {

					ItemStack leather = new ItemStack(334,  plugin.getConfig().getInt("On Kill.Leather"));

					player.getWorld().dropItem(player.getLocation(), leather);
				}
				
				// Sickness time

				if (plugin.getConfig().getInt("On Kill.Sickness Time") > 0) {

					// The config time is multiplied by 20 and 30 to get effect durations. For
					// example, 5 gives 100 poison ticks and 150 confusion ticks.
					killer.addPotionEffect(new PotionEffect(PotionEffectType.POISON, plugin.getConfig().getInt("On Kill.Sickness Time")*20, 0));
					killer.addPotionEffect(new PotionEffect(PotionEffectType.CONFUSION, plugin.getConfig().getInt("On Kill.Sickness Time")*30, 100));
				}
			}
		}
	}

	/**
	 * Replaces '&' followed by one hex digit, in either case, with the section sign. For example,
	 * "&AHi" becomes "§AHi". Other '&' characters are left unchanged.
	 */
	static String replaceColors(String message) {

		return message.replaceAll("(?i)&([a-f0-9])", "\u00A7$1");
	}


}
