// Stand-in of the Minecraft server, the host program that loads a Bukkit plugin: it loads the plugin jar
// it is given, enables it, runs the console lines read from standard input and disables it at "stop".
package org.bukkit.plugin.java;

import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Map;

import org.bukkit.Bukkit;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.PluginDescriptionFile;

public class StandInServer implements Server {

	public final JavaPlugin plugin;
	private final PrintStream out;
	private final CommandSender console;
	private final Map<String, Player> players = new HashMap<>();

	public StandInServer(String jar, PrintStream out) throws Exception {
		this.out = out;
		console = new CommandSender(out, true);
		ClassLoader loader = new URLClassLoader(new URL[] { new File(jar).toURI().toURL() }, getClass().getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.getResourceAsStream("plugin.yml"));
		plugin = (JavaPlugin) loader.loadClass(description.getMain()).newInstance();
		plugin.description = description;
		// Each new server replaces the static one, whereas Bukkit.setServer throws once a server
		// is set.
		Bukkit.setServer(this);
		plugin.onEnable();
	}

	@Override
	public CommandSender getConsoleSender() {
		return console;
	}

	public void run(BufferedReader in) throws IOException {
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");) {
			String[] words = line.trim().split("\\s+");
			switch (words[0]) {
			case "op":
				player(words[1]).setOp(true);
				break;
			case "give":
				player(words[1]).getInventory().setItem(Integer.parseInt(words[2]),
						new ItemStack(words[3], Integer.parseInt(words[4])));
				break;
			case "inv":
				PlayerInventory inventory = player(words[1]).getInventory();
				for (int slot = 0; slot < 40; slot++) {
					ItemStack item = inventory.getItem(slot);
					if (item != null) {
						out.println(words[1] + " " + slot + ": " + item);
					}
				}
				break;
			case "as":
				dispatch(player(words[1]), Arrays.copyOfRange(words, 2, words.length));
				break;
			default:
				dispatch(console, words);
			}
		}
		plugin.onDisable();
	}

	private Player player(String name) {
		return players.computeIfAbsent(name, key -> new Player(key, out));
	}

	private void dispatch(CommandSender sender, String[] words) {
		String label = words[0].replaceFirst("^/", "");
		for (String name : plugin.getDescription().getCommands().keySet()) {
			if (name.equalsIgnoreCase(label)) {
				// Unlike Bukkit, no plugin.yml permission is tested first, and a false result is
				// ignored instead of sending the usage text.
				plugin.onCommand(sender, new Command(name), label, Arrays.copyOfRange(words, 1, words.length));
				return;
			}
		}
		out.println("Unknown command: " + label);
	}

	public static void main(String[] args) throws Exception {
		new StandInServer(args[0], System.out).run(new BufferedReader(new InputStreamReader(System.in)));
	}
}
