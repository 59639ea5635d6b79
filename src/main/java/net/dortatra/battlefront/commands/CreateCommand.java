package net.dortatra.battlefront.commands;

import net.dortatra.battlefront.CommandHandler;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Admin-only. It echoes the arena name in upper case and saves the current config.
 */
public class CreateCommand implements SubCommand {

	@Override
	public void onCommand( Player p, String[] args ) {
		if( p.hasPermission("bf.admin") ) {
			// args[0] is "create", so exactly one arena name must follow.
			if( args.length != 2 ) {
				p.sendMessage( ChatColor.DARK_RED + "/bf create [arena]" );
			} else {
				p.sendMessage( ChatColor.DARK_AQUA + "Arena " + args[1].toUpperCase() + ChatColor.DARK_AQUA + " created!" );
				CommandHandler.plugin.saveConfig();
			}
		}
	}
}
