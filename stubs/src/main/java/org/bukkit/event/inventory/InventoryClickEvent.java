package org.bukkit.event.inventory;

import org.bukkit.entity.Player;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit server's event of a player clicking a slot of an inventory.
 */
public class InventoryClickEvent extends Event {

	private final Player player;

	public InventoryClickEvent(Player player) {
		this.player = player;
	}

	public Player getWhoClicked() {
		return player;
	}
}
