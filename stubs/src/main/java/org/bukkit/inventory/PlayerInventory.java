package org.bukkit.inventory;

import java.util.ArrayList;
import java.util.List;

import org.bukkit.entity.Player;

/**
 * Stand-in for the Bukkit server's player inventory: a list of stacks, the first one in hand.
 */
public class PlayerInventory {

	private final Player holder;
	private final List<ItemStack> items = new ArrayList<ItemStack>();

	public PlayerInventory(Player holder) {
		this.holder = holder;
	}

	public void clear() {
		items.clear();
		holder.log("inventory cleared");
	}

	public void addItem(ItemStack... stacks) {
		for (ItemStack stack : stacks) {
			items.add(stack);
			holder.log("got " + stack);
		}
	}

	public List<ItemStack> getContents() {
		return new ArrayList<ItemStack>(items);
	}

	public ItemStack getItemInHand() {
		return items.isEmpty() ? null : items.get(0);
	}
}
