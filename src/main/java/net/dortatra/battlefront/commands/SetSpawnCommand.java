/*
 * Appends the admin's current position as the next numbered spawn of an existing arena. Spawns are
 * stored as arenas.<arena>.<n>.x/y/z/world for n from 1 upward, and arenas.<arena>.amount holds
 * the highest n. JoinCommand and Respawn both use that amount to pick a random spawn.
 */
package net.dortatra.battlefront.commands;

import net.dortatra.battlefront.CommandHandler;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class SetSpawnCommand implements SubCommand {

	@Override
	public void onCommand( Player p, String[] args ) {
		Location loc = p.getLocation();
		double x = loc.getX();
		double y = loc.getY();
		double z = loc.getZ();
		String worldName = p.getWorld().getName();
		if( p.hasPermission("bf.admin") ) {
			if( args.length !=2 ) {
				p.sendMessage( ChatColor.DARK_RED + "/bf setspawn");
			} else if( CommandHandler.plugin.getConfig().contains( "arenas." + args[1].toLowerCase() ) ) {
				// On the first spawn, amount starts at 0 so the new spawn becomes number 1.
				if(CommandHandler.plugin.getConfig().get("arenas." + args[1].toLowerCase() + ".amount") == null ) CommandHandler.plugin.getConfig().set( "arenas." + args[1].toLowerCase() + ".amount" , 0);
				// The next number is amount + 1, so with two spawns already set the new one is
				// spawn 3.
				Integer spawn = (CommandHandler.plugin.getConfig().getInt("arenas." + args[1].toLowerCase() + ".amount")+1);
				CommandHandler.plugin.getConfig().set( "arenas." + args[1].toLowerCase() + "." + spawn + ".x" , x);
				CommandHandler.plugin.getConfig().set( "arenas." + args[1].toLowerCase() + "." + spawn + ".y" , y);
				CommandHandler.plugin.getConfig().set( "arenas." + args[1].toLowerCase() + "." + spawn + ".z" , z);
				CommandHandler.plugin.getConfig().set( "arenas." + args[1].toLowerCase() + "." + spawn + ".world" , worldName);
				// amount is raised only after the coordinates are written, so it names the last
				// spawn that has all four keys.
				CommandHandler.plugin.getConfig().set( "arenas." + args[1].toLowerCase() + ".amount" , spawn);
				p.sendMessage( ChatColor.RED + "Spawn " + spawn + " for arena " + args[1].toUpperCase() + " created!" );
			}
		}
	}
}
