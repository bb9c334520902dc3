// Spigot 1.8 stand-in.
package org.bukkit.plugin;

import java.lang.reflect.Method;
import java.util.*;

import org.bukkit.event.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class PluginManager {
	private final List<Object[]> handlers = new ArrayList<>();

	public void registerEvents(Listener listener, JavaPlugin plugin) {
		for(Method m : listener.getClass().getMethods()) {
			if(m.isAnnotationPresent(EventHandler.class)) handlers.add(new Object[] {plugin, listener, m});
		}
	}

	/**
	 * Handlers run in registration order, with no priorities, for any event their first parameter
	 * type accepts.
	 */
	public void callEvent(Object event) {
		for(Object[] h : new ArrayList<>(handlers)) {
			Method m = (Method) h[2];
			try {
				if(m.getParameterTypes()[0].isInstance(event)) m.invoke(h[1], event);
			} catch(ReflectiveOperationException e) {
				e.printStackTrace();
			}
		}
	}

	public void enablePlugin(JavaPlugin plugin) { plugin.onEnable(); }

	public void disablePlugin(JavaPlugin plugin) {
		plugin.onDisable();
		handlers.removeIf(h -> h[0] == plugin);
		BukkitRunnable.cancelTasks(plugin);
	}
}
