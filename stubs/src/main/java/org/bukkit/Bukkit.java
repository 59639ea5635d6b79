package org.bukkit;

/**
 * Stand-in for the Bukkit server's static entry point: it hands calls on to the running Server.
 */
public final class Bukkit {

	private static Server server;

	public static void setServer(Server running) {
		server = running;
	}

	public static World getWorld(String name) {
		return server.getWorld(name);
	}
}
