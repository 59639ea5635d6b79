/*
 * Prints the /bf command list to holders of bf.player, but only when no argument follows help;
 * with extra arguments it shows the usage line instead.
 */
package net.dortatra.battlefront.commands;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

public class HelpCommand implements SubCommand {

	@Override
	public void onCommand( Player p, String[] args ) {
		// Players lacking bf.player get no reply at all.
		if( p.hasPermission("bf.player") ) {
			if( args.length !=1 ) {
				p.sendMessage( ChatColor.DARK_RED + "/bf help" );
			} else {
				p.sendMessage( ChatColor.AQUA + "Battlefront Help");
				p.sendMessage( ChatColor.DARK_AQUA + "/bf join [arena] - Join a game");
				p.sendMessage( ChatColor.DARK_AQUA + "/bf leave - Leave a game");
				p.sendMessage( ChatColor.DARK_AQUA + "/bf lobby - Teleport to game lobby");
				p.sendMessage( ChatColor.DARK_AQUA + "/bf create [arena] - Create an arena");
				p.sendMessage( ChatColor.DARK_AQUA + "/bf setlobby - Set BaseCommand.plugin lobby");
				p.sendMessage( ChatColor.DARK_AQUA + "/bf - View BF info");
			}
		}
	}
}
