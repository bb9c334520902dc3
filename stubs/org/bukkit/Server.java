// Spigot 1.8 stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class Server {
	private final PluginManager pluginManager = new PluginManager();
	private final World world = new World();
	private final Map<String, Player> players = new HashMap<>();
	public JavaPlugin plugin;

	public PluginManager getPluginManager() { return pluginManager; }
	public World getWorld(String name) { return world.getName().equals(name) ? world : null; }
	public Player getPlayer(String name) { return players.get(name); }
	/**
	 * Not in Bukkit; creates the named player at 0 64 0 once.
	 */
	public Player join(String name) { return players.computeIfAbsent(name, n -> new CraftPlayer(n, new Location(world, 0, 64, 0))); }
}
