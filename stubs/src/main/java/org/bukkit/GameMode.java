package org.bukkit;

/**
 * Stand-in for the Bukkit server's game modes that the plug-in sets.
 */
public enum GameMode {
	ADVENTURE
}
