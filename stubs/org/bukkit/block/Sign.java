// Spigot 1.8 stand-in.
package org.bukkit.block;

public class Sign {
	private final Block block;

	Sign(Block block) { this.block = block; }
	public String getLine(int i) { return block.lines[i]; }
	public void setLine(int i, String line) { block.lines[i] = line; }
	/**
	 * Edits apply at once, and update does nothing.
	 */
	public void update() {}
}
