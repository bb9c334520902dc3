/*
 * Handles the 1vs1 command by its first argument: joining the queue of a named map, or of one
 * picked at random among defined maps not in a game; leaving a fight or queue; listing players by
 * kills; showing kills and deaths; teleporting to the lobby; and setup steps that save the lobby,
 * the kit, a new map and its two spawns. Map ids and names come from FileManager, player numbers
 * from StatsManager's config, and queue and game state from GameManager. Each reply goes through
 * send, which puts the configured prefix in front. An unknown subcommand, or addmap or setspawn
 * without a map name, returns false.
 */
package handler;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandManager implements CommandExecutor {
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		Player p = (Player)sender;
		// The subcommand is matched ignoring case, while the map or player name in args[1] keeps
		// its case.
		String sub = args.length > 0 ? args[0].toLowerCase() : "";
		String arg = args.length > 1 ? args[1] : null;
		if(sub.equals("join")) {
			if(arg == null) {
				send(p, MessagesManager.joinRandom());
				List<String> maps = new ArrayList<>();
				// Ids 0 to 98 are scanned, the same range FileManager.getMapID searches.
				for(int i = 0; i < 99; i++) {
					if(FileManager.isMapExisting(i) && !GameManager.isInGame(i)) {
						maps.add(FileManager.getMapName(i));
					}
				}
				// With no free map, arg stays null, so getMapID finds nothing and the player gets
				// the map-doesn't-exist reply after the joining message.
				arg = maps.isEmpty() ? null : maps.get(new Random().nextInt(maps.size()));
			}
			Integer id = FileManager.getMapID(arg);
			// The checks run in this order, so a player already fighting is told so even when the
			// map name is bad.
			if(GameManager.isInAGame(p)) {
				send(p, MessagesManager.cantDoInGame());
			} else if(GameManager.isInAQueue(p)) {
				send(p, MessagesManager.alreadyInAQueue());
			} else if(id == null) {
				send(p, MessagesManager.mapDoesntExist());
			} else if(GameManager.isInGame(id)) {
				send(p, MessagesManager.arenaIsInGame());
			} else {
				GameManager.setQueue(id, p);
			}
		} else if(sub.equals("leave")) {
			if(GameManager.isInAGame(p)) {
				// The opponent is taken from the player's fight array, indexed by getOpponentID,
				// before leaveGame runs.
				Player opponent = GameManager.fight.get(GameManager.getGame(p))[GameManager.getOpponentID(p)];
				GameManager.leaveGame(p);
				send(p, MessagesManager.leaveFight());
				send(opponent, MessagesManager.playerLeftFight().replace("%player%", p.getName()));
			} else if(GameManager.isInAQueue(p)) {
				GameManager.leaveQueue(p);
				send(p, MessagesManager.leaveQueue());
			} else {
				send(p, MessagesManager.notInAQueue());
			}
		} else if(sub.equals("top")) {
			int rank = 0;
			// getTop gives every stored player sorted by kills, highest first, and rank numbers
			// the lines as they are sent.
			for(String uuid : StatsManager.getTop()) {
				send(p, ++rank + ". " + StatsManager.cfg.getString(uuid + ".name") + ": " + StatsManager.getKills(uuid));
			}
			// rank is still 0 only when the stats file holds no players.
			if(rank == 0) {
				send(p, MessagesManager.nobodyHere());
			}
		} else if(sub.equals("stats")) {
			// A name with no matching online player falls back to the stats file, where it is
			// matched ignoring case.
			Player target = arg == null ? p : Bukkit.getPlayer(arg);
			String uuid = target != null ? target.getUniqueId().toString() : StatsManager.getUUID(arg);
			int kills = StatsManager.getKills(uuid);
			int deaths = StatsManager.cfg.getInt(uuid + ".deaths");
			// Without a name the sender's own numbers are shown even when both are 0; with a name,
			// zero kills plus zero deaths counts as never having played.
			if(arg == null) {
				send(p, MessagesManager.yourKills() + kills);
				send(p, MessagesManager.yourDeaths() + deaths);
			} else if(uuid == null) {
				send(p, MessagesManager.uuidNotFound());
			} else if(kills + deaths == 0) {
				send(p, MessagesManager.playerHasntPlayed());
			} else {
				// %player% shows the name as typed, not as stored.
				send(p, MessagesManager.playersKills().replace("%player%", arg) + kills);
				send(p, MessagesManager.playersDeaths().replace("%player%", arg) + deaths);
			}
		} else if(sub.equals("lobby")) {
			p.teleport(FileManager.getLobby());
			send(p, MessagesManager.lobbyWelcome());
		} else if(sub.equals("setlobby")) {
			FileManager.setLocation("lobby", p.getLocation());
			send(p, MessagesManager.lobbySet());
		} else if(sub.equals("setkit")) {
			EquipmentManager.setKit(p);
			send(p, MessagesManager.kitSaved());
		} else if(arg != null && sub.equals("addmap")) {
			if(FileManager.isMapExisting(arg)) {
				send(p, MessagesManager.mapAlreadyExist());
			} else {
				// addMap returns the new id, which fills %mapid%.
				send(p, MessagesManager.addedMap().replace("%mapname%", arg).replace("%mapid%", FileManager.addMap(arg) + ""));
			}
		} else if(arg != null && sub.matches("setspawn[12]")) {
			Integer id = FileManager.getMapID(arg);
			if(id == null) {
				send(p, MessagesManager.mapDoesntExist());
			} else {
				FileManager.setLocation("maps." + id + ".spawn" + sub.charAt(8), p.getLocation());
				send(p, (sub.endsWith("1") ? MessagesManager.firstSpawnSet() : MessagesManager.secondSpawnSet()).replace("%mapname%", arg));
			}
		} else {
			return false;
		}
		return true;
	}
	
	/**
	 * The prefix is read and colour-translated again on every message, so a changed config value
	 * shows at once.
	 */
	private static void send(Player p, String message) {
		p.sendMessage(FileManager.getPrefix() + message);
	}
}
