package org.bukkit.command;

/**
 * Stand-in for the Bukkit server's command executor, which a plug-in sets for its command.
 */
public interface CommandExecutor {

	boolean onCommand(CommandSender sender, Command cmd, String commandLabel, String[] args);
}
