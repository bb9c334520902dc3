// Spigot 1.8 stand-in: the console, where a person acts as players (see README).
package org.bukkit.craftbukkit;

import java.util.*;

import org.bukkit.*;
import org.bukkit.block.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.*;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Main {
	public static void main(String[] args) throws Exception {
		Server server = Bukkit.getServer();
		server.getPluginManager().enablePlugin(server.plugin = JavaPlugin.load());
		for(Scanner in = new Scanner(System.in, "UTF-8"); in.hasNextLine();) {
			String line = in.nextLine().trim();
			// The limit of six keeps the spaces in a sign's text, the sixth field, which is split
			// on | into lines.
			String[] a = line.split(" +", 6);
			try {
				Player p = a[0].matches("wait|look") ? null : server.join(a[0]);
				// wait N runs N scheduler ticks; of the actions below, hurt is skipped while
				// no-damage ticks remain and never takes health below 0.
				if(a[0].equals("wait")) for(long i = Long.parseLong(a[1]); i > 0; i--) BukkitRunnable.tick();
				else if(a[0].equals("look")) System.out.println(block(a, 1).getType() == Material.SIGN_POST ? String.join("|", block(a, 1).lines) : "no sign");
				else if(a[1].startsWith("/")) p.performCommand(line.substring(line.indexOf('/') + 1));
				else if(a[1].equals("op")) p.op = true;
				else if(a[1].equals("move")) p.teleport(block(a, 2).getLocation());
				else if(a[1].equals("give")) p.getInventory().addItem(new ItemStack(Material.valueOf(a[2]), Integer.parseInt(a[3])));
				else if(a[1].equals("hurt")) p.setHealth(p.getNoDamageTicks() > 0 ? p.getHealth() : Math.max(0, p.getHealth() - Double.parseDouble(a[2])));
				else if(a[1].equals("click")) server.getPluginManager().callEvent(new PlayerInteractEvent(p, Action.RIGHT_CLICK_BLOCK, block(a, 2)));
				else if(a[1].equals("break")) {
					Block b = block(a, 2);
					server.getPluginManager().callEvent(new BlockBreakEvent(b, p));
					// The break event fires before the block turns to air.
					b.setType(Material.AIR);
				} else if(a[1].equals("sign")) {
					Block b = block(a, 2);
					String[] lines = a[5].split("\\|");
					b.setType(Material.SIGN_POST);
					System.arraycopy(lines, 0, b.lines, 0, lines.length);
				} else if(a[1].equals("info")) System.out.println(p.getName() + ": " + p.getLocation() + ", health " + p.getHealth() + ", food " + p.getFoodLevel()
						+ ", " + p.getGameMode() + ", inventory " + items(p.getInventory().getContents()) + ", armour " + items(p.getInventory().getArmorContents()));
			} catch(RuntimeException e) {
				System.out.println("Could not do " + line + ": " + e);
			}
		}
		server.getPluginManager().disablePlugin(server.plugin);
	}

	private static Block block(String[] a, int i) {
		return new Location(Bukkit.getWorld("world"), Double.parseDouble(a[i]), Double.parseDouble(a[i + 1]), Double.parseDouble(a[i + 2])).getBlock();
	}

	private static String items(ItemStack[] items) {
		return Arrays.toString(Arrays.stream(items).filter(Objects::nonNull).toArray());
	}
}
