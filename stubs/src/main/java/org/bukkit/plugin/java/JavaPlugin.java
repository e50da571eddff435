// Stand-in for the plug-in base class, also its config.
package org.bukkit.plugin.java;

import java.io.File;
import java.nio.file.Files;
import java.util.Map;
import org.bukkit.Server;
import org.yaml.snakeyaml.Yaml;

public class JavaPlugin {

	public Server server;
	public File folder;

	public void onEnable() {
	}

	public Server getServer() {
		return server;
	}

	public void saveDefaultConfig() {
		File file = new File(folder, "config.yml");
		try {
			if (!file.exists()) {
				folder.mkdirs();
				Files.copy(getClass().getResourceAsStream("/config.yml"), file.toPath());
			}
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public JavaPlugin getConfig() {
		return this;
	}

	Object get(String path) {
		try {
			// Rereads the file on each lookup; Bukkit caches it until reloadConfig.
			Object value = new Yaml().load(Files.readString(new File(folder, "config.yml").toPath()));
			for (String key : path.split("\\.")) {
				value = value instanceof Map<?, ?> map ? map.get(key) : null;
			}
			return value;
		} catch (Exception e) {
			throw new RuntimeException(e);
		}
	}

	public boolean getBoolean(String path) {
		return Boolean.TRUE.equals(get(path));
	}

	public int getInt(String path) {
		return get(path) instanceof Integer value ? value : 0;
	}

	public String getString(String path) {
		// Casts, so a non-string value throws; Bukkit returns its text.
		return (String) get(path);
	}
}
