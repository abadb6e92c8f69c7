// Stand-in of the Bukkit API: a player, whose messages are printed after the player's name.
package org.bukkit.entity;

import java.io.PrintStream;

import org.bukkit.command.CommandSender;
import org.bukkit.inventory.PlayerInventory;

public class Player extends CommandSender {

	private final String name;
	private final PlayerInventory inventory = new PlayerInventory();

	public Player(String name, PrintStream out) {
		super(out, false);
		this.name = name;
	}

	@Override
	public void sendMessage(String message) {
		super.sendMessage(name + ": " + message);
	}

	public String getName() {
		return name;
	}

	public PlayerInventory getInventory() {
		return inventory;
	}
}
