package net.dortatra.battlefront.commands;

import net.dortatra.battlefront.CommandHandler;

import org.bukkit.ChatColor;
import org.bukkit.entity.Player;

/**
 * Admin-only. It records the arena under arenas.<name in lower case>, which setspawn and join
 * read, and saves the config.
 */
public class CreateCommand implements SubCommand {

	@Override
	public void onCommand( Player p, String[] args ) {
		if( p.hasPermission("bf.admin") ) {
			// args[0] is "create", so exactly one arena name must follow.
			if( args.length != 2 ) {
				p.sendMessage( ChatColor.DARK_RED + "/bf create [arena]" );
			} else {
				CommandHandler.plugin.getConfig().createSection( "arenas." + args[1].toLowerCase() );
				p.sendMessage( ChatColor.DARK_AQUA + "Arena " + args[1].toUpperCase() + ChatColor.DARK_AQUA + " created!" );
				CommandHandler.plugin.saveConfig();
			}
		}
	}
}
