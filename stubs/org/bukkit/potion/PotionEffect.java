// Spigot 1.8 stand-in.
package org.bukkit.potion;

public abstract class PotionEffect {
	/**
	 * Bukkit returns PotionEffectType here, not Object.
	 */
	public abstract Object getType();
}
