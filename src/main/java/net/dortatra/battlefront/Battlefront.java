/*
 * Plugin entry point that wires the /bf command to a CommandHandler and registers four gameplay
 * listeners, each given this plugin. On enable it also writes the bundled default config if none
 * exists and logs the version. On disable it logs and clears instance.
 */
package net.dortatra.battlefront;

import java.util.logging.Logger;

import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.java.JavaPlugin;

public class Battlefront extends JavaPlugin {
 
	/**
	 * Set in onEnable and cleared in onDisable, so getInstance returns null outside that window.
	 */
	public Battlefront instance;
	
	public Battlefront getInstance() {
		return instance;
	}
	
	public final Logger logger = Logger.getLogger("Minecraft");
	public static Battlefront plugin;


	@Override
	public void onDisable() {
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " has been disabled!");
		instance = null;
	}

	@Override
	public void onEnable() {
		// Assigned first because CommandHandler copies it into its static plugin field, which
		// every subcommand reads for config access.
		instance = this;
		this.getCommand("bf").setExecutor(new CommandHandler( instance ));
		getServer().getPluginManager().registerEvents(new GunShot(this), this);
		getServer().getPluginManager().registerEvents(new InventoryManager(this), this);
		getServer().getPluginManager().registerEvents(new Respawn(this), this);
		getServer().getPluginManager().registerEvents(new SnowballHit(this), this);
		saveDefaultConfig();
		PluginDescriptionFile pdfFile = this.getDescription();
		this.logger.info(pdfFile.getName() + " Version " + pdfFile.getVersion() + " has been enabled!");
	}
}
