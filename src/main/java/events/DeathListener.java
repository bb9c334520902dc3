/*
 * Ends a duel when one of its two players dies. The death message, experience and drops are
 * cleared, kill and death stats are recorded, a win message is broadcast and the fight entry is
 * dropped. Both players then get a damage-free window and the loser is respawned next to the
 * winner. A delayed task then returns both to the lobby and restores their saved equipment.
 */
package events;

import handler.EquipmentManager;
import handler.FileManager;
import handler.GameManager;
import handler.MessagesManager;
import handler.StatsManager;

import main.Main;

import net.minecraft.server.v1_8_R2.EntityPlayer;
import net.minecraft.server.v1_8_R2.PacketPlayInClientCommand;

import org.bukkit.Bukkit;
import org.bukkit.craftbukkit.v1_8_R2.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.scheduler.BukkitRunnable;

import util.HealthGetter;

public class DeathListener implements Listener {
	public DeathListener() {
		// Registering in the constructor means creating one instance is enough to start receiving
		// death events.
		Main.instance.getServer().getPluginManager().registerEvents(this, Main.instance);
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent e) {
		final Player p = e.getEntity();
		if(GameManager.isInAGame(p)) {
			final Integer id = GameManager.getGame(p);
			final Player[] pa = GameManager.fight.get(id);
			// This is an index into pa, not a player: a loser in slot 0 gives 1, a loser in slot 1
			// gives 0.
			final Integer enemy = GameManager.getOpponentID(p);
			e.setDeathMessage(null);
			e.setDroppedExp(0);
			e.getDrops().clear();
			StatsManager.addDeath(p);
			StatsManager.addKill(pa[enemy]); 
			// If formatting the winner's health throws, the same message is broadcast with
			// %health% left empty.
			try {
			Bukkit.broadcastMessage(FileManager.getPrefix() + MessagesManager.winMessage().replace("%winner%", pa[enemy].getName()).replace("%loser%", p.getName()).replace("%mapname%", FileManager.getMapName(id)).replace("%health%", HealthGetter.getHealthCount(pa[enemy].getHealth())));
			} catch(Exception ex) {
				Bukkit.broadcastMessage(FileManager.getPrefix() + MessagesManager.winMessage().replace("%winner%", pa[enemy].getName()).replace("%loser%", p.getName()).replace("%mapname%", FileManager.getMapName(id)).replace("%health%", ""));
			}
			// The local array pa still holds both players for the delayed task below, so the fight
			// entry can be removed now.
			GameManager.fight.remove(id);
			// 1200 ticks is one minute at 20 ticks per second, longer than the 100-tick delay
			// below, which sets both back to 0.
			pa[enemy].setNoDamageTicks(1200);
			p.setNoDamageTicks(1200);
			try {
             p.spigot().respawn();
			} catch(Exception ex) {  
            // Fallback respawn: the player's server-side handle is fed a respawn client command as
            // if the client had sent it.
            PacketPlayInClientCommand in = new PacketPlayInClientCommand(PacketPlayInClientCommand.EnumClientCommand.PERFORM_RESPAWN);
        	EntityPlayer ep = ((CraftPlayer)p).getHandle();
			ep.playerConnection.a(in);
			}
			p.teleport(pa[enemy].getLocation().add(0, 1, 0));
			new BukkitRunnable() {
				public void run() {
					p.teleport(FileManager.getLobby());
					pa[enemy].teleport(FileManager.getLobby());
					EquipmentManager.restore(p);
					EquipmentManager.restore(pa[enemy]);
					pa[enemy].setNoDamageTicks(0);
					p.setNoDamageTicks(0);
				}
			}.runTaskLater(Main.instance, 100L);
		}
	}
}
