/*
 * Sets the damage of snowballs thrown by in-game players to a flat 6 (three hearts) against
 * whatever entity they hit. Snowballs from players not in a game, or from non-player shooters,
 * keep their normal damage.
 */
package net.dortatra.battlefront;

import org.bukkit.entity.Player;
import org.bukkit.entity.Snowball;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDamageByEntityEvent;

public class SnowballHit implements Listener {

	Battlefront plugin;
	public SnowballHit(Battlefront instance) {
		plugin = instance;
	}
	

	@EventHandler
	public void onSnowballHit(EntityDamageByEntityEvent e) {
		if(e.getDamager() instanceof Snowball) {
			Snowball snowball = (Snowball) e.getDamager();
			// snowballs from snow golems or dispensers have no player shooter
			if(!(snowball.getShooter() instanceof Player)) {
				return;
			}
			Player shooter = (Player) snowball.getShooter();
			String pn = shooter.getUniqueId().toString();
			if(CommandHandler.inGamePlayers.contains(pn)) {
				e.setDamage(6);
			}
		}
	}
}
