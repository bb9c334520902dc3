// Spigot 1.8 stand-in.
package org.bukkit;

import org.bukkit.block.Block;

public class Location {
	private final World world;
	private double x, y, z;

	public Location(World world, double x, double y, double z) {
		this.world = world;
		this.x = x;
		this.y = y;
		this.z = z;
	}

	public World getWorld() { return world; }
	public double getX() { return x; }
	public double getY() { return y; }
	public double getZ() { return z; }
	public Location clone() { return new Location(world, x, y, z); }
	public Block getBlock() { return world.getBlockAt(this); }
	/**
	 * There is no yaw or pitch, and equality compares world name and coordinates through toString.
	 */
	public boolean equals(Object o) { return o instanceof Location && o.toString().equals(toString()); }
	public int hashCode() { return toString().hashCode(); }

	public Location add(double x, double y, double z) {
		this.x += x;
		this.y += y;
		this.z += z;
		return this;
	}

	public String toString() { return world.getName() + " " + x + " " + y + " " + z; }
}
