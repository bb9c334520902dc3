// Spigot 1.8 stand-in.
package org.bukkit.event;

import java.lang.annotation.*;

/**
 * There are no priority or ignoreCancelled elements, unlike Bukkit.
 */
@Retention(RetentionPolicy.RUNTIME)
public @interface EventHandler {}
