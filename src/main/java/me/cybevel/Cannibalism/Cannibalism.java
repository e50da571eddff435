/*
 * On enable, saves the default config if missing, then registers a CannibalismPlayerListener for
 * this plugin.
 */
package me.cybevel.Cannibalism;

import org.bukkit.plugin.java.JavaPlugin;

public class Cannibalism extends JavaPlugin {

	@Override
	public void onEnable() {
		saveDefaultConfig();
		getServer().getPluginManager().registerEvents(new CannibalismPlayerListener(this), this);
	}
}
