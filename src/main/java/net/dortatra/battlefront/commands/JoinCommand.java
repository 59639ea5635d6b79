/*
 * Puts a player into an arena after a chain of checks, each answered with its own message:
 * argument count, a lobby existing, the arena having fewer than 24 players, the player not already
 * being in a game, and the arena section existing. It then teleports them to a random numbered
 * spawn and resets them to adventure mode with a cleared inventory, full health and food, and one
 * gold hoe. Finally it records them in CommandHandler's count, arena and player collections.
 */
package net.dortatra.battlefront.commands;

import java.util.Random;

import net.dortatra.battlefront.CommandHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;

public class JoinCommand implements SubCommand {

	Random random = new Random();

	@Override
	public void onCommand( Player p, String[] args ) {
		String player = p.getUniqueId().toString();
		if( p.hasPermission("bf.player") ) {
			if( args.length != 2 ) {
				p.sendMessage( ChatColor.DARK_RED + "/bf join [arena]");
			} else {
				// Only lobby.x is checked, as the sign that setlobby has run.
				if( CommandHandler.plugin.getConfig().isSet("lobby.x") ) {
					// Creates the counter at 0 the first time an arena name is used, so the
					// comparison below never unboxes null.
					if( CommandHandler.inGameAmount.get(args[1].toLowerCase()) == null) CommandHandler.inGameAmount.put(args[1].toLowerCase(), 0);
					// A count of 24 or more rejects the join.
					if( CommandHandler.inGameAmount.get(args[1].toLowerCase()) < 24 ) {
						if( CommandHandler.inGamePlayers.contains( player.toLowerCase() ) ) {
							p.sendMessage( ChatColor.DARK_RED + "Already in game!");
						} else {
							if( !CommandHandler.plugin.getConfig().contains( "arenas." + args[1].toLowerCase() ) ) {
								p.sendMessage( ChatColor.DARK_RED + "Invalid arena!");
							} else {
								// Needs amount of at least 1. With amount 4, indices 0 to 3 map to
								// spawns 4 to 1.
								Integer randomIndex = random.nextInt( CommandHandler.plugin.getConfig().getInt("arenas." + args[1].toLowerCase() + ".amount") );
								Integer spawn = (CommandHandler.plugin.getConfig().getInt("arenas." + args[1].toLowerCase() + ".amount") - randomIndex);
								Location arena = new Location(Bukkit.getWorld(CommandHandler.plugin.getConfig().getString("arenas." + args[1].toLowerCase() + "." + spawn + ".world")), CommandHandler.plugin.getConfig().getDouble("arenas." + args[1].toLowerCase() + "." + spawn + ".x"), CommandHandler.plugin.getConfig().getDouble("arenas." + args[1].toLowerCase() + "." + spawn + ".y"), CommandHandler.plugin.getConfig().getDouble("arenas." + args[1].toLowerCase() + "." + spawn + ".z"));
								// A NullPointerException from teleport is reported as missing
								// spawns and ends the join before any player state or shared
								// collection changes.
								try {
									p.teleport(arena);
								} catch( NullPointerException e ) {
									p.sendMessage( ChatColor.DARK_RED + "No spawns set for this arena!");
									return;
								}
								p.setGameMode(GameMode.ADVENTURE);
								p.setAllowFlight(false);
								p.getInventory().clear();
								p.setHealth(20);
								p.setFoodLevel(20);
								p.getInventory().addItem( new ItemStack(Material.GOLD_HOE, 1) );
								// The counter was created above, so get returns non-null here.
								CommandHandler.inGameAmount.put(args[1].toLowerCase(), CommandHandler.inGameAmount.get(args[1].toLowerCase())+1);
								CommandHandler.arenaName.put(player , args[1].toLowerCase());
								CommandHandler.inGamePlayers.add(player);
							}
						}
					} else {
						p.sendMessage( ChatColor.DARK_RED + "Game is full!");
					}
				} else {
					CommandHandler.sendMessage( p , ChatColor.DARK_RED + "ERROR: No lobby defined!" );
				}
			}
		}
	}

}
