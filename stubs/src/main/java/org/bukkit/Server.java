// Stand-in of the Bukkit API: the server a plugin runs in.
package org.bukkit;

import org.bukkit.command.CommandSender;

public interface Server {

	CommandSender getConsoleSender();
}
