/*
 * Fires the gun: a right-click, on air or on a block, with a gold hoe launches a snowball, but
 * only for a player whose unique id string is in CommandHandler's shared inGamePlayers set.
 */
package net.dortatra.battlefront;

import org.bukkit.Material;
import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;

/**
 * The gun: in-game players who right-click with the gold hoe launch a snowball, whose hit
 * SnowballHit handles.
 */
public class GunShot implements Listener {

	Battlefront plugin;
	public GunShot(Battlefront instance) {
		plugin = instance;
	}

	@EventHandler
	public void onShoot(PlayerInteractEvent e) {
		Player p = e.getPlayer();
		String pn = p.getUniqueId().toString();
		if(CommandHandler.inGamePlayers.contains(pn)) {
			if(e.getAction() == Action.RIGHT_CLICK_AIR || e.getAction() == Action.RIGHT_CLICK_BLOCK) {
				// An empty hand gives a null item, so it is tested before getType.
				if(e.getItem() != null && e.getItem().getType() == Material.GOLD_HOE) {
					p.launchProjectile(Snowball.class);
				}
			}
		}
	}
}
