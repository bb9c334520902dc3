// Spigot 1.8 stand-in.
package net.minecraft.server.v1_8_R2;

import org.bukkit.entity.Player;

public class PlayerConnection {
	private final Player player;

	PlayerConnection(Player player) { this.player = player; }

	public void a(PacketPlayInClientCommand packet) {
		// Respawns unconditionally, while the real handler skips living players.
		if(packet.command == PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN) player.spigot().respawn();
	}
}
