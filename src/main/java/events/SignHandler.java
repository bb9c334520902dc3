/*
 * Keeps join signs for arenas. Each sign's world and coordinates are stored in signs.yml under its
 * map id, and the signs map mirrors them as location to id. Adding or removing a sign writes the
 * file and rebuilds the map. A repeating task redraws every registered sign with the prefix, the
 * map name and the arena's current state.
 */
package events;

import handler.FileManager;
import handler.GameManager;
import handler.MessagesManager;

import java.io.File;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

import main.Main;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.block.Sign;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.scheduler.BukkitRunnable;

public class SignHandler {
	private static File file = new File(Main.instance.getDataFolder(), "signs.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	/**
	 * Filled only by loadSigns, which adds entries but never clears them, so removal has to take
	 * its entry out here itself.
	 */
	public static Map<Location, Integer> signs = new HashMap<>();
	
	public static void addSign(Location loc, Integer id) {
		cfg.options().copyDefaults(true);
		cfg.options().header("|| SIGN CONFIGURATION OF 1VS1 BY EXAMPLEAUTHOR ||");
		cfg.set(id + ".w", loc.getWorld().getName());
		cfg.set(id +".x", loc.getX());
		cfg.set(id + ".y", loc.getY());
		cfg.set(id + ".z", loc.getZ());
		saveConfig();
		loadSigns();
	}
	
	public static void removeSign(Integer id, Location loc) {
		cfg.options().copyDefaults(true);
		cfg.options().header("|| SIGN CONFIGURATION OF 1VS1 BY EXAMPLEAUTHOR ||");
		cfg.set(id + ".w", null);
		cfg.set(id +".x", null);
		cfg.set(id + ".y", null);
		cfg.set(id + ".z", null);
		saveConfig();
		// The entry must be dropped here because loadSigns only adds; with the config keys already
		// nulled, the reload will not bring it back.
		signs.remove(loc);
		loadSigns();
	}
	
	public static void loadSigns() {
		// Only ids 0 to 98 are scanned, and a stored sign is loaded only while its map still
		// exists.
		for(int i = 0; i < 99; i++) {
			if(FileManager.isMapExisting(i)) {
				if(isSignExisting(i)) {
					World w = Bukkit.getWorld(cfg.getString(i + ".w"));
					double x = cfg.getDouble(i + ".x");
					double y = cfg.getDouble(i + ".y");
					double z = cfg.getDouble(i + ".z");
					signs.put(new Location(w, x, y, z), i);
				}
			}
		}
	}
	
	private static void saveConfig() {
		try
		{
			cfg.save(file);
		}
		catch (IOException e) {}
	}
	
	public static boolean isSignExisting(Integer id) {
		// A sign counts as stored only when its world name is a string; coordinate keys alone do
		// not count.
		return cfg.isString(id + ".w");
	}
	
	public static void startSignUpdater() {
		// The first run comes after 20 ticks, then one every 7 ticks.
		new BukkitRunnable() {
			public void run() {
				for(Location loc : signs.keySet()) {
					Integer id = signs.get(loc);
					String name = FileManager.getMapName(id);
					// Locations whose block is no longer a sign are skipped but stay registered.
					if(loc.getBlock().getState() instanceof Sign) {
						Sign s = (Sign)loc.getBlock().getState();
						s.setLine(0, FileManager.getPrefix());
						s.setLine(1, "\u00a7b" + name);
						// In-game takes precedence over a waiting queue; otherwise the arena shows
						// as waiting.
						if(GameManager.isInGame(id)) {
							s.setLine(2, ChatColor.translateAlternateColorCodes('&', MessagesManager.signInGame()));
						} else if(GameManager.hasQueue(id)) {
							s.setLine(2, ChatColor.translateAlternateColorCodes('&', MessagesManager.signQueue()));
						} else {
							s.setLine(2, ChatColor.translateAlternateColorCodes('&', MessagesManager.signWaiting()));
						}
						s.update();
					}
				}
			}
		}.runTaskTimer(Main.instance, 20L, 7L);
	}
}
