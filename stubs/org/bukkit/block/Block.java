// Spigot 1.8 stand-in.
package org.bukkit.block;

import org.bukkit.*;

public class Block {
	private final Location location;
	private Material type = Material.AIR;
	public String[] lines;

	public Block(Location location) { this.location = location; }
	public Location getLocation() { return location.clone(); }
	public Material getType() { return type; }
	/**
	 * Non-signs return the block itself, not a BlockState.
	 */
	public Object getState() { return type == Material.SIGN_POST ? new Sign(this) : this; }

	public void setType(Material type) {
		this.type = type;
		lines = new String[] {"", "", "", ""};
	}
}
