// Spigot 1.8 stand-in.
package org.bukkit.entity;

import java.util.*;

import org.bukkit.*;
import org.bukkit.command.CommandSender;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.inventory.*;
import org.bukkit.potion.PotionEffect;

/** Health 0 kills it; no potion effects nor flight. */
public class Player implements CommandSender {
	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();
	private Location location;
	private double health = 20;
	private int foodLevel = 20, noDamageTicks;
	private GameMode gameMode = GameMode.SURVIVAL;
	public boolean op;

	public Player(String name, Location location) {
		this.name = name;
		this.location = location;
	}

	public String getName() { return name; }
	/**
	 * Every permission is granted exactly when op is set, unlike Bukkit's per-permission checks.
	 */
	public boolean hasPermission(String perm) { return op; }
	public UUID getUniqueId() { return UUID.nameUUIDFromBytes(name.getBytes()); }
	public PlayerInventory getInventory() { return inventory; }
	public Location getLocation() { return location.clone(); }
	public void teleport(Location location) { this.location = location.clone(); }
	public void sendMessage(String message) { System.out.println("[" + name + "] " + message); }
	public double getHealth() { return health; }
	public int getFoodLevel() { return foodLevel; }
	public void setFoodLevel(int foodLevel) { this.foodLevel = foodLevel; }
	public GameMode getGameMode() { return gameMode; }
	public void setGameMode(GameMode gameMode) { this.gameMode = gameMode; }
	public int getNoDamageTicks() { return noDamageTicks; }
	public void setNoDamageTicks(int ticks) { noDamageTicks = ticks; }
	public Collection<PotionEffect> getActivePotionEffects() { return new ArrayList<>(); }
	public void removePotionEffect(Object type) {}
	public void setAllowFlight(boolean allow) {}
	public void setFlying(boolean flying) {}
	public Spigot spigot() { return new Spigot(); }

	public void setHealth(double health) {
		boolean alive = this.health > 0;
		this.health = health;
		if(alive && health <= 0) {
			List<ItemStack> drops = new ArrayList<>(Arrays.asList(inventory.getContents()));
			drops.addAll(Arrays.asList(inventory.getArmorContents()));
			drops.removeIf(Objects::isNull);
			PlayerDeathEvent e = new PlayerDeathEvent(this, drops, name + " died");
			Bukkit.getServer().getPluginManager().callEvent(e);
			if(e.getDeathMessage() != null) Bukkit.broadcastMessage(e.getDeathMessage());
			// The drops are not put into the world as in Bukkit; the items are only cleared.
			inventory.clear();
			// Respawn follows at once unless a handler raised health, where Bukkit waits for the
			// client.
			if(this.health <= 0) spigot().respawn();
		}
	}

	public void performCommand(String line) {
		String[] words = line.split(" ");
		Bukkit.getServer().plugin.getCommand(words[0]).execute(this, words[0], Arrays.copyOfRange(words, 1, words.length));
	}

	public class Spigot {
		public void respawn() {
			health = 20;
			foodLevel = 20;
			location = new Location(Bukkit.getWorld("world"), 0, 64, 0);
		}
	}
}
