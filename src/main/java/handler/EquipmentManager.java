/*
 * Keeps one kit in kit.yml and, in memory, a copy of each player's own inventory and armour.
 * setKit stores the caller's current items, and setInventory hands them out only while the kit
 * flag is true. setDefaultConfig writes the flag as false when it is absent, so no kit is given
 * until the file is changed. save must come before restore for a player, since restore reads that
 * player's entry.
 */
package handler;

import java.io.File;
import java.io.IOException;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class EquipmentManager {
	public static File file = new File(Main.instance.getDataFolder(), "kit.yml");
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	/**
	 * Entries are overwritten by later saves and never removed.
	 */
	private static Map<Player, ItemStack[][]> saved = new HashMap<>();
	
	public static void setDefaultConfig() {
		cfg.options().copyDefaults(true);
		cfg.addDefault("kit", false);
		saveConfig();
	}
	public static void saveConfig() {
		try {
			cfg.save(file);
		}
		catch (IOException e) {}
	}
	
	public static void save(Player p) {
		saved.put(p, new ItemStack[][] {p.getInventory().getContents(), p.getInventory().getArmorContents()});
	}
	
	public static void restore(Player p) {
		p.getInventory().setContents(saved.get(p)[0]);
		p.getInventory().setArmorContents(saved.get(p)[1]);
	}
	
	public static void setInventory(Player p) {
		if(cfg.getBoolean("kit")) {
			p.getInventory().setContents(cfg.getList("inventory").toArray(new ItemStack[0]));
			p.getInventory().setArmorContents(cfg.getList("armor").toArray(new ItemStack[0]));
		}
	}
	
	public static void setKit(Player p) {
		cfg.set("inventory", Arrays.asList(p.getInventory().getContents()));
		cfg.set("armor", Arrays.asList(p.getInventory().getArmorContents()));
		saveConfig();
	}
}
