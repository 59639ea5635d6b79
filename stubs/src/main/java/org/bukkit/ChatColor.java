package org.bukkit;

/**
 * Stand-in for the Bukkit server's chat colours: each prints as its section-sign code.
 */
public enum ChatColor {
	DARK_AQUA('3'), DARK_RED('4'), AQUA('b'), RED('c');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00a7" + code;
	}
}
