package org.bukkit.event.entity;

import org.bukkit.entity.Entity;
import org.bukkit.event.Event;

/**
 * Stand-in for the Bukkit server's event of one entity damaging another.
 */
public class EntityDamageByEntityEvent extends Event {

	private final Entity damager;
	private double damage;

	public EntityDamageByEntityEvent(Entity damager, double damage) {
		this.damager = damager;
		this.damage = damage;
	}

	public Entity getDamager() {
		return damager;
	}

	public double getDamage() {
		return damage;
	}

	public void setDamage(double damage) {
		this.damage = damage;
	}
}
