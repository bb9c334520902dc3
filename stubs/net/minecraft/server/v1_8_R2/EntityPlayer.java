// Spigot 1.8 stand-in.
package net.minecraft.server.v1_8_R2;

import org.bukkit.entity.Player;

public class EntityPlayer {
	public final PlayerConnection playerConnection;

	/**
	 * Bukkit has no such constructor; NMS builds this from server and profile.
	 */
	public EntityPlayer(Player player) { playerConnection = new PlayerConnection(player); }
}
