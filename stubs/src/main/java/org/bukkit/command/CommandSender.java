package org.bukkit.command;

/**
 * Stand-in for the Bukkit server's command sender. Only players send commands here.
 */
public interface CommandSender {

	void sendMessage(String message);
}
