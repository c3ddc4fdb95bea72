// Stand-in for Bukkit's console: its messages print as they are.
package org.bukkit.command;

public class ConsoleCommandSender implements CommandSender {

	public void sendMessage(String message) {
		System.out.println(message);
	}

	public boolean hasPermission(String permission) {
		return true;
	}
}
