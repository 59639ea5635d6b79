/*
 * Stores the admin's current x, y, z and world name as the lobby and writes the config to disk;
 * extra arguments are ignored. JoinCommand requires lobby.x to be set, and LeaveCommand and
 * LobbyCommand teleport there.
 */
package net.dortatra.battlefront.commands;

import net.dortatra.battlefront.CommandHandler;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SetLobbyCommand implements SubCommand {

	@Override
	public void onCommand( Player p, String[] args ) {
		Location loc = p.getLocation();
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		String worldName = p.getWorld().getName();
		if( p.hasPermission("bf.admin") ) {
			CommandHandler.plugin.getConfig().set( "lobby.x" , x);
			CommandHandler.plugin.getConfig().set( "lobby.y" , y);
			CommandHandler.plugin.getConfig().set( "lobby.z" , z);
			CommandHandler.plugin.getConfig().set( "lobby.world" , worldName);
			p.sendMessage( ChatColor.DARK_AQUA + "Lobby set!" );
			CommandHandler.plugin.saveConfig();
		}
	}
}
