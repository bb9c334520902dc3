// Spigot 1.8 stand-in.
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {
	private final ItemStack[] contents = new ItemStack[36], armor = new ItemStack[4];

	public ItemStack[] getContents() { return contents.clone(); }
	public ItemStack[] getArmorContents() { return armor.clone(); }
	public void setContents(ItemStack[] items) { copy(items, contents); }
	public void setArmorContents(ItemStack[] items) { copy(items, armor); }

	private static void copy(ItemStack[] from, ItemStack[] to) {
		Arrays.fill(to, null);
		System.arraycopy(from, 0, to, 0, Math.min(from.length, to.length));
	}

	/**
	 * Uses the first empty slot without stacking, and a full inventory loses the item, unlike
	 * Bukkit.
	 */
	public void addItem(ItemStack item) {
		int slot = Arrays.asList(contents).indexOf(null);
		if(slot >= 0) contents[slot] = item;
	}

	public void clear() {
		setContents(new ItemStack[0]);
		setArmorContents(new ItemStack[0]);
	}
}
