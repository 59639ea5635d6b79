/*
 * Handles each player death by checking the in-game list and reading the arena that JoinCommand
 * recorded in CommandHandler.arenaName. It then picks a random spawn from the arenas.<arena>.<n>
 * keys written by SetSpawnCommand. The spawn is chosen the same way JoinCommand does it.
 */
package net.dortatra.battlefront;

import java.util.Random;

import org.bukkit.Bukkit;
import org.bukkit.Location;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;

/**
 * Sends players who die in a game back to a random spawn of their arena, with full health and
 * food, and their loadout kept.
 */
public class Respawn implements Listener {

	Battlefront plugin;
	public Respawn(Battlefront instance) {
		plugin = instance;
	}
	
	@EventHandler
	public void onDeath(PlayerDeathEvent event) {
		Player p = event.getEntity();
		String pn = p.getUniqueId().toString();
		Random random = new Random();
		if(event.getEntity() instanceof Player) {
			// UUID.toString already yields lower-case hex, so toLowerCase leaves the key equal to
			// what JoinCommand stored.
			if(CommandHandler.inGamePlayers.contains(pn.toLowerCase())) {
				// nextInt needs an amount of at least 1 and returns 0 to amount-1.
				Integer randomIndex = random.nextInt(plugin.getConfig().getInt("arenas." + CommandHandler.arenaName.get(pn.toLowerCase()) + ".amount"));
				// Maps the random index onto spawn numbers 1 to amount. With amount 3, index 0
				// gives spawn 3 and index 2 gives spawn 1.
				Integer spawn = (plugin.getConfig().getInt("arenas." + CommandHandler.arenaName.get(pn.toLowerCase()) + ".amount") - randomIndex);
				Location arena = new Location(Bukkit.getWorld(plugin.getConfig().getString("arenas." + CommandHandler.arenaName.get(pn.toLowerCase()) + "." + spawn + ".world")), plugin.getConfig().getDouble("arenas." + CommandHandler.arenaName.get(pn.toLowerCase()) + "." + spawn + ".x"), plugin.getConfig().getDouble("arenas." + CommandHandler.arenaName.get(pn.toLowerCase()) + "." + spawn + ".y"), plugin.getConfig().getDouble("arenas." + CommandHandler.arenaName.get(pn.toLowerCase()) + "." + spawn + ".z"));
				// Keeping the inventory and clearing drops means the loadout is neither lost nor
				// left lying in the world.
				event.setKeepInventory(true);
				event.getDrops().clear();
				p.setHealth(20);
				p.setFoodLevel(20);
				p.teleport(arena);
			}
		}
	}
}
