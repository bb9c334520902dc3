// Spigot 1.8 stand-in.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.*;

/** Flat, by dotted paths; defaults are always copied in, no header is kept. */
public abstract class FileConfiguration {
	protected Map<String, Object> root = new LinkedHashMap<>();

	public abstract void save(File file) throws IOException;
	public FileConfiguration options() { return this; }
	public void copyDefaults(boolean copy) {}
	public void header(String text) {}
	public void addDefault(String path, Object value) { root.putIfAbsent(path, value); }
	public Object get(String path) { return root.get(path); }
	public boolean isString(String path) { return get(path) instanceof String; }
	public String getString(String path) { return get(path) == null ? null : "" + get(path); }
	public boolean getBoolean(String path) { return Boolean.TRUE.equals(get(path)); }
	public List<?> getList(String path) { return (List<?>) get(path); }
	public int getInt(String path) { return (int) getDouble(path); }
	/**
	 * A value that is not a number throws ClassCastException here, where Bukkit returns 0.
	 */
	public double getDouble(String path) { return get(path) == null ? 0 : ((Number) get(path)).doubleValue(); }

	public void set(String path, Object value) {
		if(value == null) root.remove(path);
		else root.put(path, value);
	}

	public Set<String> getKeys(boolean deep) {
		Set<String> keys = new LinkedHashSet<>();
		// With deep set, only leaf paths are listed, without Bukkit's parent sections.
		for(String path : root.keySet()) keys.add(deep ? path : path.split("\\.")[0]);
		return keys;
	}
}
