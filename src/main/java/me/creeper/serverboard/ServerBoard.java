/*
 * Plugin entry point: onEnable registers the sidebar and kill/death listeners, points the player
 * data file at Data/playerdata.yml inside the plugin folder, writes the config defaults, loads the
 * data file and binds the command to ReloadConfig. The order matters: the data file path must be
 * set before ScoreboardItems.initFiles loads it, and the defaults should be in place before any
 * sidebar reads config keys.
 */
package me.creeper.serverboard;

import java.io.File;

import me.creeper.serverboard.data.ScoreboardItems;
import me.creeper.serverboard.util.PlayerKillsDeaths;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public class ServerBoard extends JavaPlugin {

	public void onEnable() {
		final PluginManager pm = this.getServer().getPluginManager();
		pm.registerEvents(new ScoreboardListener(this), this);
		pm.registerEvents(new PlayerKillsDeaths(), this);
		// The path is only set when the static field holds none yet.
		if (ScoreboardItems.playerdata == null) {
			ScoreboardItems.playerdata = new File(this.getDataFolder() + "/Data", "playerdata.yml");
		}
		ConsoleCommandSender console = Bukkit.getConsoleSender();
		console.sendMessage(ChatColor.RED + "=-=-=-=-=-=-=-");
		console.sendMessage(ChatColor.AQUA + "ServerBoard");
		console.sendMessage(ChatColor.AQUA + "v" + this.getDescription().getVersion());
		console.sendMessage(ChatColor.RED + "=-=-=-=-=-=-=-");
		this.getConfig().addDefault("Scoreboard.Title", "&b&lServer Board");
		this.getConfig().addDefault("Scoreboard.UpdateSecs", 1);
		this.getConfig().addDefault("Options.Kills.Display", "&6Total Kills:");
		this.getConfig().addDefault("Options.Deaths.Display", "&6Total Deaths:");
		this.getConfig().addDefault("Options.Player.Display", "&6Your Name:");
		this.getConfig().addDefault("Options.ServerName.Display", "&6Server Name:");
		this.getConfig().addDefault("Options.ServerName.Name", "Cool Server");
		this.getConfig().addDefault("Options.ServerIP.Display", "&6Server IP:");
		this.getConfig().addDefault("Options.ServerIP.IP", "127.0.0.1:25565");
		this.getConfig().addDefault("Options.Website", "COMING SOON");
		// With copyDefaults(true), a later save writes the added defaults into the file alongside
		// the user's own values.
		this.getConfig().options().copyDefaults(true);
		this.saveDefaultConfig();
		ScoreboardItems.initFiles();
		ScoreboardItems.initSBItems();
		// getCommand returns null when ServerBoard is not declared in plugin.yml, so the command
		// must be listed there.
		this.getCommand("ServerBoard").setExecutor(new ReloadConfig(this));
	}
}
