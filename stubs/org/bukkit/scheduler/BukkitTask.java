// Spigot 1.8 stand-in.
package org.bukkit.scheduler;

public interface BukkitTask {
	void cancel();
}
