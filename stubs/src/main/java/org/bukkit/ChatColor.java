// Stand-in of the Bukkit API: chat formats, written as the section sign and the format code.
package org.bukkit;

public enum ChatColor {
	AQUA('b'), BOLD('l'), GOLD('6'), DARK_GREEN('2'), DARK_AQUA('3'), GREEN('a'), DARK_RED('4');

	private final char code;

	ChatColor(char code) {
		this.code = code;
	}

	@Override
	public String toString() {
		return "\u00A7" + code;
	}
}
