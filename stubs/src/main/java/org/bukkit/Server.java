// Stand-in for the server and its plugin manager; plays one death.
package org.bukkit;

import java.io.File;
import java.lang.reflect.Method;
import java.util.Map;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;
import org.bukkit.event.entity.EntityDamageEvent.DamageCause;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {

	Listener listener;

	/**
	 * Returns the server itself, whereas Bukkit returns a separate PluginManager.
	 */
	public Server getPluginManager() {
		return this;
	}

	/**
	 * Keeps only the last listener, unlike Bukkit, which calls every registered one.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	public static void main(String[] args) throws Exception {
		Map<String, String> yml = new Yaml().load(Server.class.getResourceAsStream("/plugin.yml"));
		JavaPlugin plugin = (JavaPlugin) Class.forName(yml.get("main")).getConstructor().newInstance();
		plugin.server = new Server();
		plugin.folder = new File("plugins", yml.get("name"));
		plugin.onEnable();
		String[] killer = args[0].split(":");
		Object damager = killer[0].equals("mob") ? "mob" : new Player(killer[0], killer.length > 1 ? killer[1] : null, null);
		boolean arrow = args.length > 2;
		Object event = new PlayerDeathEvent(new Player(args[1], null, new EntityDamageByEntityEvent(arrow ? new Projectile(damager) : damager, arrow ? DamageCause.PROJECTILE : DamageCause.ENTITY_ATTACK)));
		for (Method method : plugin.server.listener.getClass().getMethods()) {
			if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
				method.invoke(plugin.server.listener, event);
			}
		}
	}
}
