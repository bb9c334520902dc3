// Spigot 1.8 stand-in.
package org.bukkit.scheduler;

import java.util.*;

import org.bukkit.plugin.java.JavaPlugin;

/** The tasks: run delay ticks on, then every period ticks (below 0: once); 20 ticks a second. */
public abstract class BukkitRunnable implements Runnable, BukkitTask {
	private static final List<BukkitRunnable> tasks = new ArrayList<>();
	private static long ticks;
	private JavaPlugin plugin;
	private long next, period;

	public BukkitTask runTaskLater(JavaPlugin plugin, long delay) { return runTaskTimer(plugin, delay, -1); }
	/**
	 * An unscheduled task is silently ignored here; Bukkit throws IllegalStateException.
	 */
	public void cancel() { tasks.remove(this); }
	public static void cancelTasks(JavaPlugin plugin) { tasks.removeIf(t -> t.plugin == plugin); }

	/**
	 * Rescheduling is allowed here; Bukkit throws IllegalStateException.
	 */
	public BukkitTask runTaskTimer(JavaPlugin plugin, long delay, long period) {
		this.plugin = plugin;
		this.period = period;
		next = ticks + delay;
		tasks.add(this);
		return this;
	}

	public static void tick() {
		ticks++;
		for(BukkitRunnable t : new ArrayList<>(tasks)) {
			if(!tasks.contains(t) || t.next > ticks) continue;
			if(t.period < 0) t.cancel();
			t.run();
			t.next += t.period;
		}
	}
}
