/*
 * A Bukkit plugin that prints a banner on enable and handles one command, whose subcommands show
 * info, show help, or toggle a player's inventory backup. A backup stores the player's item and
 * armor arrays in two maps keyed by name and adds the name to a list. The next backup call for
 * that name restores from the maps and removes the name, so the list alone decides which way a
 * call goes. All of this state lives in in-memory fields of the plugin instance.
 */
package net.EvviVio.InventoryManager;

import java.util.ArrayList;
import java.util.HashMap;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {
	
	/**
	 * Last stored inventory contents per player name; each backup overwrites the entry, and a
	 * restore does not remove it.
	 */
	HashMap<String,ItemStack[]> inventory = new HashMap<String, ItemStack[]>();
	/**
	 * Armor array stored under the same name key as the inventory; both maps are written together
	 * in the backup branch.
	 */
	HashMap<String,ItemStack[]> armor = new HashMap<String, ItemStack[]>();
	/**
	 * Names whose inventory is currently stored and cleared; membership sends a backup call to
	 * either the store branch or the restore branch.
	 */
	ArrayList<String> backedUpPlayers = new ArrayList<String>();

	@Override
	public void onEnable() {
		// The banner is built from the description's name, so it matches the name the plugin is
		// registered under; the same line closes the block below.
		Bukkit.getServer().getConsoleSender().sendMessage(
				(new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD).append("--------======[")
				.append(ChatColor.GOLD).append(ChatColor.BOLD).append(getDescription().getName()).append(ChatColor.AQUA)
				.append(ChatColor.BOLD).append("]======--------").toString());
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_GREEN + "Plugin wurde erfolgreich aktiviert");
		// Index 1 of the author list is shown as the developer, which requires at least two
		// authors in the description; index 0 is not printed anywhere.
		Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.DARK_AQUA + "Plugin entwickelt von "
				+ ChatColor.GREEN + getDescription().getAuthors().get(1));
		Bukkit.getServer().getConsoleSender().sendMessage(
				ChatColor.DARK_AQUA + "Version: " + ChatColor.GREEN  + getDescription().getVersion());
		Bukkit.getServer().getConsoleSender().sendMessage(
				ChatColor.DARK_AQUA + "Dank fuer die Hilfe an diesem Plugin geht an:");

		// Authors from index 2 onward are listed as helpers; with exactly two authors the loop
		// body runs zero times.
		for (int i = 2; i < getDescription().getAuthors().size(); i++) {
			Bukkit.getServer().getConsoleSender().sendMessage(ChatColor.GREEN + getDescription().getAuthors().get(i));
		}
		Bukkit.getServer().getConsoleSender().sendMessage(
				(new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD).append("--------======[")
				.append(ChatColor.GOLD).append(ChatColor.BOLD).append(getDescription().getName()).append(ChatColor.AQUA)
				.append(ChatColor.BOLD).append("]======--------").toString());
		
	}

	/**
	 * Only logs a message; nothing from the backup maps is written out here, so stored inventories
	 * end with this instance.
	 */
	public void onDisable() {
		Bukkit.getServer().getConsoleSender()
				.sendMessage(ChatColor.DARK_RED + "[InventoryManager] wurde erfolgreich deaktiviert");
	}

	/**
	 * Only the InventoryManager command is handled; any other name returns false, so Bukkit treats
	 * it as unhandled, while every branch for this command returns true and no usage text appears.
	 */
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {

		if (cmd.getName().equalsIgnoreCase("InventoryManager")) {
			// With no subcommand, the same block as info is printed, plus a hint pointing to the
			// help subcommand.
			if(args.length == 0) {
				sender.sendMessage((new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("--------======[").append(ChatColor.GOLD).append(ChatColor.BOLD)
						.append(getDescription().getName()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("]======--------").toString());
				sender.sendMessage(ChatColor.DARK_AQUA + "Plugin entwickelt von " + ChatColor.GREEN
						+ getDescription().getAuthors().get(1));
				sender.sendMessage(
						ChatColor.DARK_AQUA + "Version: " + ChatColor.GREEN  + getDescription().getVersion());
				sender.sendMessage(ChatColor.DARK_AQUA + "Dank fuer die Hilfe an diesem Plugin geht an:");

				for (int i = 2; i < getDescription().getAuthors().size(); i++) {
					sender.sendMessage(ChatColor.GREEN + getDescription().getAuthors().get(i));
				}
				sender.sendMessage(ChatColor.DARK_AQUA+"Gib /InventoryManager help ein um alle Befehle zu sehen");
				sender.sendMessage(
						(new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD).append("--------======[")
						.append(ChatColor.GOLD).append(ChatColor.BOLD).append(getDescription().getName()).append(ChatColor.AQUA)
						.append(ChatColor.BOLD).append("]======--------").toString());
				return true;
			}
			if(args.length >= 1) {
			// Subcommands are matched case-insensitively, so HELP and Help both land here.
			if(args[0].equalsIgnoreCase("help")) {
				sender.sendMessage((new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("--------======[").append(ChatColor.GOLD).append(ChatColor.BOLD)
						.append(getDescription().getName()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("]======--------").toString());
				
				sender.sendMessage(ChatColor.GREEN+"/InventoryManager" + ChatColor.DARK_AQUA + " Zeigt generelle Infos an");
				sender.sendMessage(ChatColor.GREEN+"/InventoryManager help" + ChatColor.DARK_AQUA + " Zeigt die Hilfe an");
				sender.sendMessage(ChatColor.GREEN+"/InventoryManager info" + ChatColor.DARK_AQUA + " Zeigt Plugin Infos an");
				sender.sendMessage(ChatColor.GREEN+"/InventoryManager backup" + ChatColor.DARK_AQUA + " Backupt/Restored dein Inventar");
				
				sender.sendMessage((new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("--------======[").append(ChatColor.GOLD).append(ChatColor.BOLD)
						.append(getDescription().getName()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("]======--------").toString());
				return true;
			} 
			else if(args[0].equalsIgnoreCase("info")) {
				sender.sendMessage((new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("--------======[").append(ChatColor.GOLD).append(ChatColor.BOLD)
						.append(getDescription().getName()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("]======--------").toString());
				sender.sendMessage(ChatColor.DARK_AQUA + "Plugin entwickelt von " + ChatColor.GREEN
						+ getDescription().getAuthors().get(1));
				sender.sendMessage(
						ChatColor.DARK_AQUA + "Version: " + ChatColor.GREEN  + getDescription().getVersion());
				sender.sendMessage(ChatColor.DARK_AQUA + "Dank fuer die Hilfe an diesem Plugin geht an:");

				for (int i = 2; i < getDescription().getAuthors().size(); i++) {
					sender.sendMessage(ChatColor.GREEN + getDescription().getAuthors().get(i));
				}
				sender.sendMessage(ChatColor.DARK_AQUA+"Gib /InventoryManager help ein um alle Befehle zu sehen");
				sender.sendMessage(
						(new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD).append("--------======[")
						.append(ChatColor.GOLD).append(ChatColor.BOLD).append(getDescription().getName()).append(ChatColor.AQUA)
						.append(ChatColor.BOLD).append("]======--------").toString());
				
				return true;
			}
			else if(args[0].equalsIgnoreCase("backup")) {
				// Console and other non-player senders are refused first, because this branch
				// casts the sender to Player and changes its inventory.
				if(sender instanceof Player) {
					if(sender.hasPermission("InventoryManager.backup")) {
						Player p = (Player) sender;
						
						// A listed name means a backup is pending, so this call restores. For
						// example, the first call stores and adds the name, the second restores
						// and removes it, and the third stores again and replaces the map entries.
						if(backedUpPlayers.contains(p.getName())) {
							backedUpPlayers.remove(p.getName());
							p.sendMessage(ChatColor.AQUA+"["+ChatColor.GREEN+getDescription().getName()+ChatColor.AQUA+"]"+ChatColor.DARK_AQUA+"Dein Inventar wurde restored.");
							// Everything is emptied before the stored arrays are applied, so items
							// picked up since the backup do not stay beside the restored set.
							p.getInventory().clear();
							p.getInventory().setHelmet(null);
							p.getInventory().setChestplate(null);
							p.getInventory().setLeggings(null);
							p.getInventory().setBoots(null);
							// The arrays are read under the same name key used when storing; the
							// map entries stay in place afterwards.
							ItemStack[] contents = inventory.get(p.getName());
							ItemStack[] armorContents = armor.get(p.getName());
							p.getInventory().setContents(contents);
							p.getInventory().setArmorContents(armorContents);
							return true;
						}
						else {
							backedUpPlayers.add(p.getName());
							p.sendMessage(ChatColor.AQUA+"["+ChatColor.GREEN+getDescription().getName()+ChatColor.AQUA+"]"+ChatColor.DARK_AQUA+"Dein Inventar wurde gebackupt und geloescht.");
							// The snapshot is taken before clearing; reading after clear() would
							// capture the emptied inventory.
							inventory.put(p.getName(), p.getInventory().getContents());
							armor.put(p.getName(), p.getInventory().getArmorContents());
							p.getInventory().clear();
							// Each armor slot is set to null explicitly, so the player ends up
							// without armor whatever clear() covers.
							p.getInventory().setHelmet(null);
							p.getInventory().setChestplate(null);
							p.getInventory().setLeggings(null);
							p.getInventory().setBoots(null);
							return true;
						}
					}
					else {
						// The InventoryManager.backup permission is checked only for the backup
						// subcommand; info and help need none.
						sender.sendMessage(ChatColor.AQUA+"["+ChatColor.GREEN+getDescription().getName()+ChatColor.AQUA+"]"+ChatColor.DARK_AQUA + " Du hast keine Rechte um diesen Befehl zu benutzen");
						return true;
					}
				}
				else {
					sender.sendMessage(ChatColor.AQUA+"["+ChatColor.GREEN+getDescription().getName()+ChatColor.AQUA+"]"+ChatColor.DARK_AQUA + " Nur Spieler koennen diesen Command ausfuehren");
					return true;
				}
			}
			else {
				// Unrecognised subcommands fall back to the same command list that help prints,
				// and still return true.
				sender.sendMessage((new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("--------======[").append(ChatColor.GOLD).append(ChatColor.BOLD)
						.append(getDescription().getName()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("]======--------").toString());
				
				sender.sendMessage(ChatColor.GREEN+"/InventoryManager" + ChatColor.DARK_AQUA + " Zeigt generelle Infos an");
				sender.sendMessage(ChatColor.GREEN+"/InventoryManager help" + ChatColor.DARK_AQUA + " Zeigt die Hilfe an");
				sender.sendMessage(ChatColor.GREEN+"/InventoryManager info" + ChatColor.DARK_AQUA + " Zeigt Plugin Infos an");
				sender.sendMessage(ChatColor.GREEN+"/InventoryManager backup" + ChatColor.DARK_AQUA + " Backupt/Restored dein Inventar");
				
				sender.sendMessage((new StringBuilder()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("--------======[").append(ChatColor.GOLD).append(ChatColor.BOLD)
						.append(getDescription().getName()).append(ChatColor.AQUA).append(ChatColor.BOLD)
						.append("]======--------").toString());
				return true;
			}
			}
			return true;

		}
		return false;

	}

}
