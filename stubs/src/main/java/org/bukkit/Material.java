package org.bukkit;

/**
 * Stand-in for the Bukkit server's materials that the plug-in uses.
 */
public enum Material {
	GOLD_HOE
}
