// Spigot 1.8 stand-in.
package org.bukkit;

public enum Material { AIR, SIGN_POST, BOW, ARROW }
