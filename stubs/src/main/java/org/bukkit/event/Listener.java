package org.bukkit.event;

/**
 * Stand-in for the Bukkit server's listener: a class whose @EventHandler methods get events.
 */
public interface Listener {
}
