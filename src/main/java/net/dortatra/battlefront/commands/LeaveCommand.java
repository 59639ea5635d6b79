/*
 * Takes a player out of their game by decrementing their arena's count, nulling their arena entry,
 * teleporting them to the lobby and removing them from inGamePlayers. Their inventory and game
 * mode are left as JoinCommand set them.
 */
package net.dortatra.battlefront.commands;

import net.dortatra.battlefront.CommandHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class LeaveCommand implements SubCommand {

	@Override
	public void onCommand( Player p, String[] args ) {
		String player = p.getUniqueId().toString();
		// Built from the lobby.* keys SetLobbyCommand writes, before the permission and argument
		// checks run.
		Location lobby = new Location(Bukkit.getWorld(CommandHandler.plugin.getConfig().getString("lobby.world")), CommandHandler.plugin.getConfig().getDouble("lobby.x"), CommandHandler.plugin.getConfig().getDouble("lobby.y"), CommandHandler.plugin.getConfig().getDouble("lobby.z"));
		if( p.hasPermission("bf.player") ) {
			if( args.length != 1 ) {
				p.sendMessage( ChatColor.DARK_RED + "/bf leave");
			} else {
				if( !CommandHandler.inGamePlayers.contains(player) ) {
					p.sendMessage( ChatColor.DARK_RED + "You are not in an arena!");
				} else {
					// Reads the arena from arenaName, so this must run before the next line nulls
					// that entry.
					CommandHandler.inGameAmount.put( CommandHandler.arenaName.get( player ), CommandHandler.inGameAmount.get( CommandHandler.arenaName.get( player ) )-1 );
					CommandHandler.arenaName.put( player , null );
					p.teleport( lobby);
					CommandHandler.inGamePlayers.remove( player );
				}
			}
		}
	}
}
