// Stand-in of the Bukkit API: who runs a command. The console holds every permission, a player only as an operator.
package org.bukkit.command;

import java.io.PrintStream;

public class CommandSender {

	private final PrintStream out;
	private boolean op;

	public CommandSender(PrintStream out, boolean op) {
		this.out = out;
		this.op = op;
	}

	public void sendMessage(String message) {
		out.println(message);
	}

	public boolean hasPermission(String permission) {
		return op;
	}

	public void setOp(boolean op) {
		this.op = op;
	}
}
