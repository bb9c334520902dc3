// Spigot 1.8 stand-in.
package net.minecraft.server.v1_8_R2;

public class PacketPlayInClientCommand {
	final EnumClientCommand command;

	public PacketPlayInClientCommand(EnumClientCommand command) { this.command = command; }

	public enum EnumClientCommand { PERFORM_RESPAWN }
}
