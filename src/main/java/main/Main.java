/*
 * Plugin entry point; onEnable stores the instance first, because the managers' file fields read
 * it when their classes load, then writes default configs, creates listeners, binds the 1vs1
 * command and loads and updates signs.
 */
package main;

import events.DeathListener;
import events.SignHandler;
import events.SignListener;

import handler.CommandManager;
import handler.EquipmentManager;
import handler.FileManager;
import handler.MessagesManager;

import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	public static Main instance;

	@Override
	public void onEnable() {
		instance = this;
		MessagesManager.setDefaultConfig();
		FileManager.setDefaultConfig();
		EquipmentManager.setDefaultConfig();
		new DeathListener();
		new SignListener();
		getCommand("1vs1").setExecutor(new CommandManager());
		SignHandler.loadSigns();
		SignHandler.startSignUpdater();
	}
}
