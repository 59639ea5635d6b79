package org.bukkit.entity;

/**
 * Stand-in for the Bukkit server's snowball: a projectile that knows who launched it.
 */
public class Snowball extends Entity {

	private final Entity shooter;

	public Snowball(Entity shooter) {
		this.shooter = shooter;
	}

	public Entity getShooter() {
		return shooter;
	}
}
