/*
 * Each test builds a fresh StandInServer on its own output buffer, which loads and enables the
 * plugin, runs the given console lines and disables it; the test then compares the captured UTF-8
 * text. The constants rebuild the banner, prefix and author block with their colour codes, so
 * outputs are matched exactly. The server field keeps the last server built, so a test can call
 * the plugin directly afterwards.
 */
package net.EvviVio.InventoryManager;

import static org.bukkit.ChatColor.*;
import static org.junit.jupiter.api.Assertions.*;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.io.StringReader;

import org.bukkit.command.Command;
import org.bukkit.plugin.java.StandInServer;
import org.junit.jupiter.api.Test;

// Drives Main as the stand-in server loads it from target/classes, with the plugin.yml of src/main/resources.
class MainTest {

	static final String BANNER = "" + AQUA + BOLD + "--------======[" + GOLD + BOLD + "InventoryManager" + AQUA + BOLD
			+ "]======--------\n";
	static final String PREFIX = "" + AQUA + "[" + GREEN + "InventoryManager" + AQUA + "]" + DARK_AQUA;
	static final String AUTHOR_AND_VERSION = DARK_AQUA + "Plugin entwickelt von " + GREEN + "EvviVio\n" + DARK_AQUA
			+ "Version: " + GREEN + "1.0\n" + DARK_AQUA + "Dank fuer die Hilfe an diesem Plugin geht an:\n";

	StandInServer server;

	/**
	 * A new server per call means no player, op flag or inventory carries over between tests; with
	 * no stop line the loop ends when the reader runs dry, so onDisable's message always ends the
	 * returned text.
	 */
	String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		server = new StandInServer("target/classes", new PrintStream(bytes, true, "UTF-8"));
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return bytes.toString("UTF-8");
	}

	@Test
	void enableShowsBannerDeveloperAndVersionAndDisableSaysSo() throws Exception {
		assertEquals(BANNER + DARK_GREEN + "Plugin wurde erfolgreich aktiviert\n" + AUTHOR_AND_VERSION + BANNER
				+ DARK_RED + "[InventoryManager] wurde erfolgreich deaktiviert\n", run());
	}

	@Test
	void noArgumentsAndInfoShowTheGeneralInfo() throws Exception {
		String info = BANNER + AUTHOR_AND_VERSION + DARK_AQUA
				+ "Gib /InventoryManager help ein um alle Befehle zu sehen\n" + BANNER;
		// The doubled block shows that the bare command and info print identical output, one
		// straight after the other.
		assertTrue(run("InventoryManager", "InventoryManager info").contains(info + info));
	}

	@Test
	void helpAndUnknownSubCommandShowTheCommands() throws Exception {
		String help = BANNER + GREEN + "/InventoryManager" + DARK_AQUA + " Zeigt generelle Infos an\n" + GREEN
				+ "/InventoryManager help" + DARK_AQUA + " Zeigt die Hilfe an\n" + GREEN + "/InventoryManager info"
				+ DARK_AQUA + " Zeigt Plugin Infos an\n" + GREEN + "/InventoryManager backup" + DARK_AQUA
				+ " Backupt/Restored dein Inventar\n" + BANNER;
		assertTrue(run("InventoryManager help", "InventoryManager foo").contains(help + help));
	}

	@Test
	void backupStoresAndEmptiesTheInventoryAndTheNextCallRestoresIt() throws Exception {
		// Steve is opped because a player's permission check returns the op flag; items sit in
		// storage slots 0 and 35 and all four armour slots, so the round trip covers both arrays,
		// and the lower-case command with upper-case subcommand checks case-insensitive matching.
		String out = run("op Steve", "give Steve 0 DIAMOND 3", "give Steve 35 STONE 64", "give Steve 36 IRON_BOOTS 1",
				"give Steve 37 IRON_LEGGINGS 1", "give Steve 38 IRON_CHESTPLATE 1", "give Steve 39 IRON_HELMET 1",
				"as Steve InventoryManager backup", "inv Steve", "as Steve inventorymanager BACKUP", "inv Steve",
				"as Steve InventoryManager backup");
		String backedUp = "Steve: " + PREFIX + "Dein Inventar wurde gebackupt und geloescht.\n";
		// Nothing printed between the two messages proves the first inv found all 40 slots empty;
		// the third call backs up again.
		assertTrue(out.contains(backedUp + "Steve: " + PREFIX + "Dein Inventar wurde restored.\nSteve 0: DIAMOND x3\n"
				+ "Steve 35: STONE x64\nSteve 36: IRON_BOOTS x1\nSteve 37: IRON_LEGGINGS x1\nSteve 38: IRON_CHESTPLATE x1\n"
				+ "Steve 39: IRON_HELMET x1\n" + backedUp));
	}

	@Test
	void backupIsRefusedToTheConsoleAndToPlayersWithoutPermission() throws Exception {
		String out = run("give Alex 0 DIRT 1", "as Alex InventoryManager backup", "inv Alex", "InventoryManager backup");
		// Unopped Alex is refused and keeps the dirt in slot 0; the console's reply carries no
		// name prefix.
		assertTrue(out.contains("Alex: " + PREFIX + " Du hast keine Rechte um diesen Befehl zu benutzen\nAlex 0: DIRT x1\n"
				+ PREFIX + " Nur Spieler koennen diesen Command ausfuehren\n"));
	}

	@Test
	void otherCommandReturnsFalse() throws Exception {
		run();
		// Dispatch only passes names declared in plugin.yml, so an undeclared command can only
		// reach onCommand through a direct call.
		assertFalse(server.plugin.onCommand(server.getConsoleSender(), new Command("other"), "other", new String[0]));
	}
}
