// Stand-in of the Bukkit API: slots 0-35 are storage, 36-39 armour (boots, leggings, chestplate, helmet).
package org.bukkit.inventory;

import java.util.Arrays;

public class PlayerInventory {

	private final ItemStack[] items = new ItemStack[40];

	public ItemStack getItem(int slot) {
		return items[slot];
	}

	public void setItem(int slot, ItemStack item) {
		items[slot] = item;
	}

	public ItemStack[] getContents() {
		return Arrays.copyOf(items, 36);
	}

	/**
	 * This stub ignores entries past the 36th and throws ArrayIndexOutOfBoundsException on shorter
	 * arrays, unlike Bukkit, which throws IllegalArgumentException when the array is too long.
	 */
	public void setContents(ItemStack[] contents) {
		System.arraycopy(contents, 0, items, 0, 36);
	}

	public ItemStack[] getArmorContents() {
		return Arrays.copyOfRange(items, 36, 40);
	}

	public void setArmorContents(ItemStack[] armor) {
		System.arraycopy(armor, 0, items, 36, 4);
	}

	public void clear() {
		Arrays.fill(items, 0, 36, null);
	}

	public void setBoots(ItemStack boots) {
		items[36] = boots;
	}

	public void setLeggings(ItemStack leggings) {
		items[37] = leggings;
	}

	public void setChestplate(ItemStack chestplate) {
		items[38] = chestplate;
	}

	public void setHelmet(ItemStack helmet) {
		items[39] = helmet;
	}
}
