package org.bukkit.inventory;

import org.bukkit.Material;

/**
 * Stand-in for the Bukkit server's item stack: a material and an amount.
 */
public class ItemStack {

	private final Material type;
	private final int amount;

	public ItemStack(Material type, int amount) {
		this.type = type;
		this.amount = amount;
	}

	public Material getType() {
		return type;
	}

	@Override
	public String toString() {
		return amount + " " + type;
	}
}
