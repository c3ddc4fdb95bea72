/*
 * Handles the /serverboard command: a sender holding serverboard.reload who passes exactly the
 * single argument reload gets config.yml re-read and every online player's sidebar rebuilt.
 */
package me.creeper.serverboard;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;

public class ReloadConfig implements CommandExecutor {

	ServerBoard plugin;

	public ReloadConfig(ServerBoard plugin) {
		this.plugin = plugin;
	}

	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		// Any label other than ServerBoard (case ignored) skips straight to the final return with
		// no message.
		if (label.equalsIgnoreCase("ServerBoard")) {
			if (sender.hasPermission("serverboard.reload")) {
				if (args.length == 0) {
					sender.sendMessage(ChatColor.RED + "Please use /serverboard reload");
					return false;
				}
				else if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
					try {
						// config.yml is read back from disk, then every online player's sidebar
						// is rebuilt so new texts show at once.
						plugin.reloadConfig();
						for (Player pl : Bukkit.getOnlinePlayers()) {
							ScoreboardListener.setupScoreboard(pl);
						}
						sender.sendMessage(ChatColor.GREEN + "Configuration Reloaded!");
						return false;
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			}
			else {
				sender.sendMessage(ChatColor.RED + "You do not have permission to reload configuration!");
			}
		}
		return false;
	}
}
