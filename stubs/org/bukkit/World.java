// Spigot 1.8 stand-in.
package org.bukkit;

import java.util.*;

import org.bukkit.block.Block;

public class World {
	private final Map<Location, Block> blocks = new HashMap<>();

	/**
	 * The name is fixed as world.
	 */
	public String getName() { return "world"; }

	public Block getBlockAt(Location l) {
		return blocks.computeIfAbsent(new Location(this, Math.floor(l.getX()), Math.floor(l.getY()), Math.floor(l.getZ())), Block::new);
	}
}
