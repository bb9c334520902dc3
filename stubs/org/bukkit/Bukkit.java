// Spigot 1.8 stand-in.
package org.bukkit;

import org.bukkit.entity.Player;

public final class Bukkit {
	private static final Server server = new Server();

	public static Server getServer() { return server; }
	public static World getWorld(String name) { return server.getWorld(name); }
	public static Player getPlayer(String name) { return server.getPlayer(name); }
	/**
	 * Only prints; Bukkit also sends it to every online player.
	 */
	public static void broadcastMessage(String message) { System.out.println("[broadcast] " + message); }
}
