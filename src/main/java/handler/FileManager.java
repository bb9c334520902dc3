/*
 * Reads and writes config.yml: the chat prefix, the lobby location and numbered maps, each holding
 * a name and two spawns under maps.<id>. A location is stored as world name plus x, y and z. Every
 * write saves the file at once. Maps are looked up by scanning ids, and lookups by name stop at id
 * 98.
 */
package handler;

import java.io.File;
import java.io.IOException;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class FileManager {
	public static File file = new File(Main.instance.getDataFolder(), "config.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void setDefaultConfig() {
		cfg.options().copyDefaults(true);
		cfg.addDefault("prefix", "&8[&b1vs1&8] ");
		saveConfig();
	}
	public static void saveConfig() {
		try {
			cfg.save(file);
		}
		catch (IOException e) {}
	}
	public static String getPrefix() { return ChatColor.translateAlternateColorCodes('&', cfg.getString("prefix")); }
	public static Location getLobby() { return getLocation("lobby"); }
	public static Location getFirstLocation(Integer id) { return getLocation("maps." + id + ".spawn1"); }
	public static Location getSecondLocation(Integer id) { return getLocation("maps." + id + ".spawn2"); }
	public static String getMapName(Integer id) { return cfg.getString("maps." + id + ".name"); }
	public static boolean isMapExisting(Integer id) { return cfg.isString("maps." + id + ".name"); }
	public static boolean isMapExisting(String name) { return getMapID(name) != null; }
	
	public static Integer getMapID(String name) {
		// Returns the lowest id whose name equals the given one exactly; a null name matches
		// nothing.
		for(int i = 0; i < 99; i++) {
			if(isMapExisting(i) && getMapName(i).equals(name)) {
				return i;
			}
		}
		return null;
	}
	
	public static int addMap(String name) {
		// Takes the lowest free id: with ids 0 and 2 in use, the new map gets 1.
		int id = 0;
		while(isMapExisting(id)) {
			id++;
		}
		cfg.set("maps." + id + ".name", name);
		saveConfig();
		return id;
	}
	
	private static Location getLocation(String path) {
		// A missing world name means no location was saved, so callers get null.
		if(!cfg.isString(path + ".w")) {
			return null;
		}
		// Only position is kept, so yaw and pitch come back as 0, and a world that is not loaded
		// gives a null world.
		return new Location(Bukkit.getWorld(cfg.getString(path + ".w")), cfg.getDouble(path + ".x"), cfg.getDouble(path + ".y"), cfg.getDouble(path + ".z"));
	}
	
	public static void setLocation(String path, Location loc) {
		cfg.set(path + ".w", loc.getWorld().getName());
		cfg.set(path + ".x", loc.getX());
		cfg.set(path + ".y", loc.getY());
		cfg.set(path + ".z", loc.getZ());
		saveConfig();
	}
}
