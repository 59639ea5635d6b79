package org.bukkit.event.block;

/**
 * Stand-in for the Bukkit server's kinds of click that the plug-in checks.
 */
public enum Action {
	RIGHT_CLICK_AIR, RIGHT_CLICK_BLOCK
}
