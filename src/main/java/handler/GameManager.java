/*
 * Runs the duel lifecycle per arena id. A first player joining an id waits in queue; the second
 * moves both into fight, has their equipment saved and starts a per-id countdown task kept in
 * schedulers. After five seconds that task teleports, heals and equips them. Lookups by player
 * scan the maps linearly, and leaving a game sends both players back to the lobby and restores
 * what was saved.
 */
package handler;

import java.util.HashMap;
import java.util.Map;

import main.Main;

import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.potion.PotionEffect;
import org.bukkit.scheduler.BukkitRunnable;
import org.bukkit.scheduler.BukkitTask;

public class GameManager {
	public static Map<Integer, BukkitTask> schedulers = new HashMap<>();
	/**
	 * Only slot 0 of each queued array is ever filled by setQueue; slot 1 stays null.
	 */
	public static Map<Integer, Player[]> queue = new HashMap<>();

	public static void setQueue(Integer id, Player p) {
		// With no one waiting, p is queued alone; otherwise p and the waiting player are paired
		// into a game and the queue entry is cleared.
		if(!hasQueue(id)) {
			Player[] pa = new Player[2];
			pa[0] = p;
			p.sendMessage(FileManager.getPrefix() + MessagesManager.putInQueue().replace("%mapname%", FileManager.getMapName(id)));
			queue.put(id, pa);
		}
		else {
			Player[] pa = queue.get(id);
			p.sendMessage(FileManager.getPrefix() + MessagesManager.putInQueue().replace("%mapname%", FileManager.getMapName(id)));
			startGame(id, pa[0], p);
			queue.remove(id);
		}
	}
	
	public static boolean isInAQueue(Player p) {
		for(Integer i : queue.keySet()) {
			Player[] pa = queue.get(i);
			if((pa[0] == p) | (pa[1] == p)) {
				return true;
			}
		}
		return false;
	}
	
	public static void leaveQueue(Player p) {
		if(isInAQueue(p)) {
			try {
			// get returns null when no task is stored for the id, and the resulting exception is
			// swallowed.
			schedulers.get(getQueue(p)).cancel();
			} catch(Exception ex) {}
			// getQueue still finds p here because the queue entry is removed last; removing it
			// earlier would make these lookups return null.
			schedulers.remove(getQueue(p));
			queue.remove(getQueue(p));
		}
	}
	
	public static Integer getQueue(Player p) {
		for(Integer i : queue.keySet()) {
			Player[] pa = queue.get(i);
			if((pa[0] == p) | (pa[1] == p)) {
				return i;
			}
		} 
		return null;
	}
	
	public static boolean hasQueue(Integer id) {
		return queue.containsKey(id);
	}
	
	/**
	 * Arena id to its two fighters, in slots 0 and 1 as passed to startGame.
	 */
	public static Map<Integer, Player[]> fight = new HashMap<>();
	
	public static void startGame(Integer id, Player p1, Player p2) {
		Player[] pa = new Player[2];
		pa[0] = p1;
		pa[1] = p2;
		fight.put(id, pa);
		// Equipment is saved before the countdown so restore can hand it back after the fight.
		EquipmentManager.save(p1);
		EquipmentManager.save(p2);
		startCountdown(id, p1, p2);
	}
	
	public static void startCountdown(final Integer id, final Player p1, final Player p2) {
		 // The task fires 2 ticks after start and then every 20 ticks: five countdown messages (5
		 // down to 1), then the start at 0, after which countdown is -1 and further runs do
		 // nothing.
		 schedulers.put(id, new BukkitRunnable()
		{
			Integer countdown = 5;

			public void run()
			{
				try {
				// The task acts only while the fight under id still has p1 in slot 0; once that
				// entry is removed, fight.get(id) is null, the access throws and the catch cancels
				// the task.
				if (fight.get(id)[0] == p1)
				{
					if (countdown > 0)
					{
						p1.sendMessage(FileManager.getPrefix() + MessagesManager.fightIsStarting().replace("%player%", p2.getName()).replace("%seconds%", countdown + ""));
						p2.sendMessage(FileManager.getPrefix() + MessagesManager.fightIsStarting().replace("%player%", p1.getName()).replace("%seconds%", countdown + ""));
						countdown = countdown-1;
					}
					else if (countdown == 0)
					{
						p1.sendMessage(FileManager.getPrefix() + MessagesManager.fightIsStartingNow().replace("%player%", p2.getName()));
						p2.sendMessage(FileManager.getPrefix() + MessagesManager.fightIsStartingNow().replace("%player%", p1.getName()));
						teleportPlayers(id, p1, p2);
						EquipmentManager.setInventory(p1);
						EquipmentManager.setInventory(p2);
						countdown = -1;
					}
				}
				} catch(Exception ex) {
				  try {
					cancel();
				  } catch(Exception exc) {}
				}
			}
		}.runTaskTimer(Main.instance, 2L, 20L));
	}
	
	/**
	 * Returns null when the arena has no fight.
	 */
	public static Player getP1(Integer id) {
		if(isInGame(id)) {
			Player[] pa = fight.get(id);
			return pa[0];
		} else {
			return null;
		}
	}
	
	public static Player getP2(Integer id) {
		if(isInGame(id)) {
			Player[] pa = fight.get(id);
			return pa[1];
		} else {
			return null;
		}
	}
	
	private static void teleportPlayers(Integer id, Player p1, Player p2)
	{
    	p1.teleport(FileManager.getFirstLocation(id));
    	p2.teleport(FileManager.getSecondLocation(id));
    	p1.setHealth(20.0);
    	p2.setHealth(20.0);
    	p1.setFoodLevel(20);
    	p2.setFoodLevel(20);
    	p1.setGameMode(GameMode.SURVIVAL);
    	p2.setGameMode(GameMode.SURVIVAL);
    	// Every active potion effect is removed so none carries into the fight.
    	for (PotionEffect all : p1.getActivePotionEffects())	{
    		p1.removePotionEffect(all.getType());
    	}
    	for (PotionEffect all : p2.getActivePotionEffects()) {
    		p2.removePotionEffect(all.getType());
    	}
    	p1.setNoDamageTicks(0);
    	p2.setNoDamageTicks(0);
    	p1.setAllowFlight(false);
    	p1.setFlying(false);
    	p2.setAllowFlight(false);
    	p2.setFlying(false);
   }
	
	public static boolean isInAGame(Player p) {
		for(Integer i : fight.keySet()) {
			Player[] pa = fight.get(i);
			if((pa[0] == p) | (pa[1] == p)) {
				return true;
			}
		}
		return false;
	}
	
	public static void leaveGame(Player p) {
		if(isInAGame(p)) {
		   Player[] pa = fight.get(getGame(p));
		   Player p1 = pa[0];
		   Player p2 = pa[1];
		   p1.teleport(FileManager.getLobby());
		   p2.teleport(FileManager.getLobby());
		   EquipmentManager.restore(p1);
		   EquipmentManager.restore(p2);
		   // getGame is called after the teleports and restores, while the fight entry still
		   // exists, so the entry is removed last.
		   fight.remove(getGame(p));
		}
	}
	
	public static Integer getGame(Player p) {
		for(Integer i : fight.keySet()) {
			Player[] pa = fight.get(i);
			if((pa[0] == p) | (pa[1] == p)) {
				return i;
			}
		} 
		return null;
	}
	
	/**
	 * Returns the opponent's array slot (1 for a player in slot 0, 0 for slot 1), or null if p is
	 * in no fight.
	 */
	public static Integer getOpponentID(Player p) {
		for(Integer i : fight.keySet()) {
			Player[] pa = fight.get(i);
			if(pa[0] == p) {
				return 1;
			} else if(pa[1] == p) {
				return 0;
			}
		} 
		return null;
	}
	
	public static boolean isInGame(Integer id) {
		return fight.containsKey(id);
	}
}
