// Spigot 1.8 stand-in.
package org.bukkit;

public final class ChatColor {
	public static String stripColor(String s) {
		return s.replaceAll("(?i)\u00a7[0-9a-fk-or]", "");
	}

	public static String translateAlternateColorCodes(char code, String s) {
		// Keeps the code letter's case, where Bukkit lowercases it.
		return s.replaceAll("(?i)\\Q" + code + "\\E([0-9a-fk-or])", "\u00a7$1");
	}
}
