/*
 * Holds the plugin's user-facing texts in messages.yml. setDefaultConfig registers a default for
 * each key and saves, so the file gains any key it lacks while values already edited in it are
 * kept. Each getter then reads the key of the same name. Placeholders such as %player%, %mapname%
 * or %seconds% are left in the returned text for callers to replace.
 */
package handler;

import java.io.File;
import java.io.IOException;

import main.Main;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class MessagesManager {
	/**
	 * Static initialisation reads Main.instance, so it must be set before any member of this class
	 * is first used.
	 */
	public static File file = new File(Main.instance.getDataFolder(), "messages.yml");
	/**
	 * Loaded once at class initialisation; nothing here reloads it from disk.
	 */
	public static FileConfiguration cfg = YamlConfiguration.loadConfiguration(file);
	
	public static void setDefaultConfig() {
		// copyDefaults makes the save below write each default into the file wherever that key is
		// missing.
		cfg.options().copyDefaults(true);
		cfg.options().header("|| MESSAGES CONFIGURATION OF 1VS1 BY EXAMPLEAUTHOR ||");
		// GameManager.setQueue replaces %mapname% with the arena's map name.
		cfg.addDefault("putInQueue", "You have been put in the queue of the arena %mapname%!");
		// Filled per recipient in the countdown: %player% is the opponent and %seconds% the
		// remaining count, 5 down to 1.
		cfg.addDefault("fightIsStarting", "The fight against %player% is starting in %seconds% second(s)");
		cfg.addDefault("fightIsStartingNow", "The fight against %player% is starting NOW!");
		cfg.addDefault("leaveFight", "You have left the fight!");
		cfg.addDefault("playerLeftFight", "%player% left the fight!");
		cfg.addDefault("leaveQueue", "You have left the queue!");
		cfg.addDefault("notInAQueue", "You arent in a queue!");
		cfg.addDefault("lobbySet", "Lobby successfully set!");
		cfg.addDefault("lobbyWelcome", "Welcome in the 1vs1 lobby!");
		cfg.addDefault("kitSaved", "Kit successfully saved. Make sure that kit is set to true in kit.yml");
		cfg.addDefault("yourKills", "Your kills: ");
		cfg.addDefault("yourDeaths", "Your deaths: ");
		cfg.addDefault("joinRandom", "Joining a random map...");
		cfg.addDefault("mapDoesntExist", "This map doesnt exist!");
		cfg.addDefault("alreadyInAQueue", "You are already in a queue!");
		cfg.addDefault("arenaIsInGame", "This arena is inGame!");
		cfg.addDefault("uuidNotFound", "The UUID for this name want found!");
		cfg.addDefault("playerHasntPlayed", "This player hasnt played 1vs1!");
		cfg.addDefault("playersKills", "%player%'s Kills: ");
		cfg.addDefault("playersDeaths", "%player%'s Deaths: ");
		cfg.addDefault("mapAlreadyExist", "This map is already existing!");
		// %mapname% and %mapid% are placeholders for the caller to fill.
		cfg.addDefault("addedMap", "Successfully added the map %mapname% with the ID %mapid%!");
		cfg.addDefault("firstSpawnSet", "Sucessfully the first spawn for the map %mapname%");
		cfg.addDefault("secondSpawnSet", "Sucessfully the second spawn for the map %mapname%");
		cfg.addDefault("cantDoInGame", "You cant do this inGame");
		// DeathListener fills all four placeholders; %health% becomes empty if the winner's health
		// cannot be formatted.
		cfg.addDefault("winMessage", "%winner% won in the arena %mapname% against %loser%! %health%");
		cfg.addDefault("signRemoved", "Sign removed!");
		cfg.addDefault("signCreated", "Sign sucessfully created!");
		cfg.addDefault("signIsExisting", "There is a sign for this map already!");
		// The & sequences in these sign texts become colour codes where callers pass them through
		// translateAlternateColorCodes('&', ...).
		cfg.addDefault("signWaiting", "&eAt-rest");
		cfg.addDefault("signQueue", "&aQueue");
		cfg.addDefault("signInGame", "&cInGame");
		cfg.addDefault("signLeave", "&cLeave");
		cfg.addDefault("signTop", "&3Top players");
		cfg.addDefault("nobodyHere", "Nobody here");
		// Saving right after adding the defaults writes any missing keys to disk.
		saveConfig();
	}
	/**
	 * An IOException on save is caught and dropped, so a failed write leaves only the in-memory
	 * values in use, with no error reported.
	 */
	public static void saveConfig(){
		try {
			cfg.save(file);
			}
			catch (IOException e){
			}
	}
	/**
	 * Each getter returns the file's value or, once setDefaultConfig has run, the default; before
	 * that, a key missing from the file yields null.
	 */
	public static String putInQueue() { return cfg.getString("putInQueue");}
	public static String fightIsStarting() { return cfg.getString("fightIsStarting"); }
	public static String fightIsStartingNow() { return cfg.getString("fightIsStartingNow"); }
	public static String leaveFight() { return cfg.getString("leaveFight"); }
	public static String playerLeftFight() { return cfg.getString("playerLeftFight"); }
	public static String leaveQueue() { return cfg.getString("leaveQueue"); }
	public static String notInAQueue() { return cfg.getString("notInAQueue"); }
	public static String lobbySet() { return cfg.getString("lobbySet"); }
	public static String lobbyWelcome() { return cfg.getString("lobbyWelcome"); }
	public static String kitSaved() { return cfg.getString("kitSaved"); }
	public static String yourKills() { return cfg.getString("yourKills"); }
	public static String yourDeaths() { return cfg.getString("yourDeaths"); }
	public static String joinRandom() { return cfg.getString("joinRandom"); }
	public static String mapDoesntExist() { return cfg.getString("mapDoesntExist"); }
	public static String alreadyInAQueue() { return cfg.getString("alreadyInAQueue"); }
	public static String arenaIsInGame() { return cfg.getString("arenaIsInGame"); }
	public static String uuidNotFound() { return cfg.getString("uuidNotFound"); }
	public static String playerHasntPlayed() { return cfg.getString("playerHasntPlayed"); }
	public static String playersKills() { return cfg.getString("playersKills"); }
	public static String playersDeaths() { return cfg.getString("playersDeaths"); }
	public static String mapAlreadyExist() { return cfg.getString("mapAlreadyExist"); }
	public static String addedMap() { return cfg.getString("addedMap"); }
	public static String firstSpawnSet() { return cfg.getString("firstSpawnSet"); }	
	public static String secondSpawnSet() { return cfg.getString("secondSpawnSet"); }
	public static String cantDoInGame() { return cfg.getString("cantDoInGame"); }	
	public static String winMessage() { return cfg.getString("winMessage"); }		
	public static String signRemoved() { return cfg.getString("signRemoved"); }		
	/**
	 * signWaiting, signQueue and signInGame are the third-line states the SignHandler updater
	 * chooses from; signLeave and signTop are matched against line two by SignListener.
	 */
	public static String signWaiting() { return cfg.getString("signWaiting"); }
	public static String signQueue() { return cfg.getString("signQueue"); }
	public static String signInGame() { return cfg.getString("signInGame"); }
	public static String signLeave() { return cfg.getString("signLeave"); }
	public static String signTop() { return cfg.getString("signTop"); }
	public static String signIsExisting() { return cfg.getString("signIsExisting"); }
	public static String signCreated() { return cfg.getString("signCreated"); }
	public static String nobodyHere() { return cfg.getString("nobodyHere"); }
}
