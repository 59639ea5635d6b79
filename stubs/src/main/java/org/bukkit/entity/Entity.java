package org.bukkit.entity;

/**
 * Stand-in for the Bukkit server's entity: what can deal or take damage.
 */
public abstract class Entity {
}
