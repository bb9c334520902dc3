/*
 * Handles players clicking and breaking signs. A right-click on a sign whose first line holds the
 * plugin prefix runs the leave, top or join command chosen by its second line. Signs whose first
 * line holds a setup keyword are rewritten into leave or top signs. For players with the sign
 * permission, they can instead be registered as join signs for the map named on line two. Breaking
 * a registered sign unregisters it.
 */
package events;

import handler.FileManager;
import handler.MessagesManager;

import main.Main;

import org.bukkit.ChatColor;
import org.bukkit.Material;
import org.bukkit.block.Block;
import org.bukkit.block.Sign;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.block.BlockBreakEvent;
import org.bukkit.event.player.PlayerInteractEvent;

public class SignListener implements Listener {
	public SignListener() {
		Main.instance.getServer().getPluginManager().registerEvents(this, Main.instance);
	}
	
	@EventHandler
	public void onClick(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		if(e.getAction() == Action.RIGHT_CLICK_BLOCK) {
			Block b = e.getClickedBlock();
			if(b.getState() instanceof Sign) {
				Sign s = (Sign)b.getState();
				// Colours are stripped from both sides, so a recoloured prefix still matches.
				if(ChatColor.stripColor(s.getLine(0)).contains(ChatColor.stripColor(FileManager.getPrefix()))) {
					if(s.getLine(1).contains(ChatColor.translateAlternateColorCodes('&', MessagesManager.signLeave())))  {
						p.performCommand("1vs1 leave");
					} else if(s.getLine(1).contains(ChatColor.translateAlternateColorCodes('&', MessagesManager.signTop())))  {
						p.performCommand("1vs1 top");
					} else {
					   // Any other second line is taken as a map name, with colour codes removed.
					   p.performCommand("1vs1 join " + ChatColor.stripColor(s.getLine(1)));
					}
				}
				// These setup checks work on the same snapshot s, so the command check above saw
				// the sign's text before any rewrite made here.
				if(s.getLine(0).contains("1vs1t")) {
					s.setLine(0, FileManager.getPrefix());
					s.setLine(1, ChatColor.translateAlternateColorCodes('&', MessagesManager.signTop()));
					s.update();
				}	
				if(s.getLine(0).contains("1vs1l")) {
					s.setLine(0, FileManager.getPrefix());
					s.setLine(1, ChatColor.translateAlternateColorCodes('&', MessagesManager.signLeave()));
					s.update();
				}
				if(s.getLine(0).contains("1vs1j") && p.hasPermission("1vs1.sign")) {
					String name = s.getLine(1);
					if(!FileManager.isMapExisting(name)) {
						// A join sign for an unknown map is removed by turning its block to air.
						b.setType(Material.AIR);
						p.sendMessage(FileManager.getPrefix() + MessagesManager.mapDoesntExist());
						return;
					}
					if(SignHandler.isSignExisting(FileManager.getMapID(name))) {
						p.sendMessage(FileManager.getPrefix() + MessagesManager.signIsExisting());
						return;
					}
					// The typed lines are left as they are; the repeating updater in SignHandler
					// redraws them once the location is registered.
					SignHandler.addSign(b.getLocation(), FileManager.getMapID(name));
					s.update();
					p.sendMessage(FileManager.getPrefix() + MessagesManager.signCreated());
				}
			}
		}
	}
	
	@EventHandler
	public void onBreak(BlockBreakEvent e) {
		// Only exact block locations registered in SignHandler.signs match; breaking any other
		// block is left untouched.
		Integer id = SignHandler.signs.get(e.getBlock().getLocation());
		if(id != null) {
			SignHandler.removeSign(id, e.getBlock().getLocation());
			e.getPlayer().sendMessage(FileManager.getPrefix() + MessagesManager.signRemoved());
		}
	}
}
