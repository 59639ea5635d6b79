/*
 * Teleports a bf.player holder to the lobby stored under lobby.* in the config. No argument check
 * is made, and CommandHandler's game state is not touched.
 */
package net.dortatra.battlefront.commands;

import net.dortatra.battlefront.CommandHandler;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.entity.Player;

public class LobbyCommand implements SubCommand {

	@Override
	public void onCommand( Player p, String[] args ) {
		if( p.hasPermission("bf.player") ) {
			// Any failure while finding the lobby or teleporting is reported as a missing lobby.
			try {
				Location lobby = new Location(Bukkit.getWorld(CommandHandler.plugin.getConfig().getString("lobby.world")), CommandHandler.plugin.getConfig().getDouble("lobby.x"), CommandHandler.plugin.getConfig().getDouble("lobby.y"), CommandHandler.plugin.getConfig().getDouble("lobby.z"));
				p.teleport( lobby );
			} catch( Exception e ) {
				p.sendMessage( ChatColor.DARK_RED + "No lobby defined");
			}
		}
	}
}
