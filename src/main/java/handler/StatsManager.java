/*
 * Counts kills and deaths per player in stats.yml under the player's UUID, also storing the latest
 * name so that stats can be found by name and shown in the ranking. Each increment writes the file
 * immediately.
 */
package handler;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;

public class StatsManager {
	public static File file = new File(Main.instance.getDataFolder(), "stats.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void addKill(Player p) { add(p, "kills"); }
	public static void addDeath(Player p) { add(p, "deaths"); }
	public static int getKills(String uuid) { return cfg.getInt(uuid + ".kills"); }
	
	private static void add(Player p, String key) {
		String uuid = p.getUniqueId().toString();
		cfg.set(uuid + ".name", p.getName());
		// An unset count reads as 0, so the first kill stores 1.
		cfg.set(uuid + "." + key, cfg.getInt(uuid + "." + key) + 1);
		try {
			cfg.save(file);
		}
		catch (IOException e) {}
	}
	
	public static String getUUID(String name) {
		// Top-level keys are UUIDs; the first whose stored name equals the given one, ignoring
		// case, wins.
		for(String uuid : cfg.getKeys(false)) {
			if(name.equalsIgnoreCase(cfg.getString(uuid + ".name"))) {
				return uuid;
			}
		}
		return null;
	}
	
	public static List<String> getTop() {
		List<String> top = new ArrayList<>(cfg.getKeys(false));
		// Sorted descending by kills; players with equal kills keep file order, because List.sort
		// is stable.
		top.sort((a, b) -> getKills(b) - getKills(a));
		return top;
	}
}
