/*
 * Dispatches /bf subcommands to SubCommand objects looked up by the first argument. It also holds
 * the static game state that commands and listeners share: per-arena player counts, each player's
 * arena, and the in-game player list. These are keyed by player UUID string or by lower-case arena
 * name. The constructor stores the plugin in a static field that subcommands read, so it must run
 * before any subcommand executes.
 */
package net.dortatra.battlefront;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import net.dortatra.battlefront.commands.CreateCommand;
import net.dortatra.battlefront.commands.HelpCommand;
import net.dortatra.battlefront.commands.JoinCommand;
import net.dortatra.battlefront.commands.LeaveCommand;
import net.dortatra.battlefront.commands.LobbyCommand;
import net.dortatra.battlefront.commands.SetLobbyCommand;
import net.dortatra.battlefront.commands.SetSpawnCommand;
import net.dortatra.battlefront.commands.SubCommand;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class CommandHandler implements CommandExecutor {

	/**
	 * Static so subcommands, which receive only the player and args, can reach the config; each
	 * constructor call overwrites it.
	 */
	public static Battlefront plugin;
	public CommandHandler(Battlefront instance) {
		plugin = instance;
		loadCommands();
	}

	/**
	 * Lower-case arena name to current player count; JoinCommand creates an entry at 0 and caps it
	 * at 24, and LeaveCommand decrements it.
	 */
	public static HashMap<String, Integer> inGameAmount = new HashMap<String, Integer>();
	/**
	 * Player UUID string to the lower-case arena name they joined; LeaveCommand sets the value to
	 * null rather than removing the key.
	 */
	public static HashMap<String, String> arenaName = new HashMap<String, String>();
	/**
	 * UUID strings of players currently in a game; the inventory, damage and respawn listeners
	 * check membership here.
	 */
	public static List<String> inGamePlayers = new ArrayList<String>();

	/**
	 * Keys are matched exactly as typed, so the subcommand name must be given in lower case.
	 */
	HashMap<String, SubCommand> commands = new HashMap<String, SubCommand>();

	public static void sendMessage(Player p, String msg) {
		p.sendMessage(ChatColor.DARK_AQUA + "[" + ChatColor.AQUA + "BF" + ChatColor.DARK_AQUA + "]" + msg);
	}

	private void loadCommands() {
		commands.put("create", new CreateCommand());
		commands.put("help", new HelpCommand());
		commands.put("join", new JoinCommand());
		commands.put("leave", new LeaveCommand());
		commands.put("lobby", new LobbyCommand());
		commands.put("setlobby", new SetLobbyCommand());
		commands.put("setspawn", new SetSpawnCommand());
	}

	/**
	 * Returns true on every path, so Bukkit never prints the command's usage text, even for
	 * unknown subcommands or failures.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args) {
		if (commandLabel.equalsIgnoreCase("bf")) {
			// Console and command blocks are turned away here because every SubCommand takes a
			// Player.
			if (!(sender instanceof Player)) {
				sender.sendMessage( ChatColor.DARK_RED + "Only players can use /bf!" );
				return true;
			}
			Player p = (Player) sender;
			// if no arguments, show help
			if (args == null || args.length < 1) {
				p.sendMessage( ChatColor.AQUA + "Battlefront");
				p.sendMessage( ChatColor.DARK_AQUA + "Programmed by ExampleDev" );
				p.sendMessage( ChatColor.DARK_AQUA + "Full version coded for server.example" );
				p.sendMessage( ChatColor.DARK_AQUA + "Type" + ChatColor.AQUA + " /bf help " + ChatColor.DARK_AQUA + "to view commands" );
				// else try to process command
			} else {
				// get subcommand from arguments
				String sub = args[0];
				if (!commands.containsKey(sub)) {
					sendMessage( p , "Invalid command! Use /bf help to see commands." );
				} else {
					// try to execute command
					try {
						// Exceptions from a subcommand are printed, reported to the player and
						// swallowed, so the method still returns true.
						commands.get(sub).onCommand(p, args);
					} catch (Exception e) {
						e.printStackTrace();
						sendMessage( p , ChatColor.DARK_RED + "Error running /bf " + sub + "!" );
					}
				}
			}
		}
		return true;
	}
}
