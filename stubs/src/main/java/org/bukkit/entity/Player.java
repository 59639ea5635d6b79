package org.bukkit.entity;

import java.io.PrintStream;
import java.nio.charset.StandardCharsets;
import java.util.Set;
import java.util.UUID;

import org.bukkit.GameMode;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

/**
 * Stand-in for the Bukkit server's player. It prints each message it gets and each change made to
 * it on the console.
 */
public class Player extends Entity implements CommandSender {

	private final String name;
	private final UUID uniqueId;
	/** Null for an op, who holds every permission. */
	private final Set<String> permissions;
	private final PrintStream out;
	private final PlayerInventory inventory = new PlayerInventory(this);
	private Location location;
	private double health = 20;
	private Snowball lastLaunched;

	public Player(String name, Set<String> permissions, Location location, PrintStream out) {
		this.name = name;
		// The id that a server in offline mode gives a name.
		this.uniqueId = UUID.nameUUIDFromBytes(("OfflinePlayer:" + name).getBytes(StandardCharsets.UTF_8));
		this.permissions = permissions;
		this.location = location;
		this.out = out;
	}

	public String getName() {
		return name;
	}

	public UUID getUniqueId() {
		return uniqueId;
	}

	public boolean hasPermission(String permission) {
		return permissions == null || permissions.contains(permission);
	}

	public void sendMessage(String message) {
		out.println("[" + name + "] " + message.replaceAll("\u00a7.", ""));
	}

	/** Prints a change made to this player. */
	public void log(String change) {
		out.println(name + " " + change);
	}

	public Location getLocation() {
		return location;
	}

	public World getWorld() {
		return location.getWorld();
	}

	/** The player walks there: the host's move, not a teleport. */
	public void setLocation(Location location) {
		this.location = location;
		log("is at " + location);
	}

	public boolean teleport(Location location) {
		log("teleported to " + location);
		this.location = location;
		return true;
	}

	public void setGameMode(GameMode mode) {
		log("game mode " + mode);
	}

	public void setAllowFlight(boolean flight) {
		log("allow flight " + flight);
	}

	public PlayerInventory getInventory() {
		return inventory;
	}

	public double getHealth() {
		return health;
	}

	public void setHealth(double health) {
		this.health = health;
		log("health " + health);
	}

	public void damage(double amount) {
		health = Math.max(0, health - amount);
	}

	public void setFoodLevel(int food) {
		log("food " + food);
	}

	/** Snowballs are the only projectiles here. */
	public <T extends Entity> T launchProjectile(Class<T> type) {
		lastLaunched = new Snowball(this);
		log("launched " + type.getSimpleName());
		return type.cast(lastLaunched);
	}

	public Snowball getLastLaunched() {
		return lastLaunched;
	}
}
