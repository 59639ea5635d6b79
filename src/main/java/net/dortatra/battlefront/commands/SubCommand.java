/*
 * Contract for /bf subcommands: each receives the sending player and the full argument array, with
 * args[0] being the subcommand name.
 */
package net.dortatra.battlefront.commands;

import org.bukkit.entity.Player;

public interface SubCommand {
	
	public abstract void onCommand( Player p, String args[] );
	
}
