// Spigot 1.8 stand-in.
package org.bukkit.craftbukkit.v1_8_R2.entity;

import net.minecraft.server.v1_8_R2.EntityPlayer;

import org.bukkit.Location;
import org.bukkit.entity.Player;

public class CraftPlayer extends Player {
	public CraftPlayer(String name, Location location) { super(name, location); }
	/**
	 * Makes a new handle on each call, unlike CraftBukkit, which keeps one per player.
	 */
	public EntityPlayer getHandle() { return new EntityPlayer(this); }
}
