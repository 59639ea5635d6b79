/*
 * Cancels inventory clicks and item drops for players listed in CommandHandler.inGamePlayers, so
 * the loadout JoinCommand hands out stays in place while they play. Players not in a game are
 * unaffected.
 */
package net.dortatra.battlefront;

import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.inventory.InventoryClickEvent;
import org.bukkit.event.player.PlayerDropItemEvent;

public class InventoryManager implements Listener{

	Battlefront plugin;
	public InventoryManager(Battlefront instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void inventoryclick(InventoryClickEvent e) {
		Player p = (Player) e.getWhoClicked();
		// Looked up as a UUID string, the same form JoinCommand adds to the list.
		String pn = p.getUniqueId().toString();
		if(CommandHandler.inGamePlayers.contains(pn)) {
			e.setCancelled(true);
		}
	}
	
	@EventHandler
	public void inventorydrop(PlayerDropItemEvent e) {
		Player p = e.getPlayer();
		String pn = p.getUniqueId().toString();
		if(CommandHandler.inGamePlayers.contains(pn)) {
			e.setCancelled(true);
		}
	}
}
