/*
 * Builds a player's sidebar and shows it when they join, and other classes call setupScoreboard
 * again whenever the config or a player's stats change. Each call makes a fresh scoreboard, fills
 * fourteen lines from config.yml texts and the kill and death counts in
 * ScoreboardItems.playerdataconfig, and replaces the player's current board. The static plugin
 * field is set only by the constructor, so setupScoreboard needs one listener to be created first,
 * as ServerBoard.onEnable does.
 */
package me.creeper.serverboard;

import me.creeper.serverboard.data.ScoreboardItems;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.scoreboard.DisplaySlot;
import org.bukkit.scoreboard.Objective;
import org.bukkit.scoreboard.Score;
import org.bukkit.scoreboard.Scoreboard;
import org.bukkit.scoreboard.ScoreboardManager;

public class ScoreboardListener implements Listener {

	/**
	 * Shared with the static setupScoreboard; it stays null until a listener is constructed.
	 */
	static ServerBoard plugin;

	public ScoreboardListener(ServerBoard plugin) {
		ScoreboardListener.plugin = plugin;
	}

	@EventHandler(priority = EventPriority.HIGH)
	public void join(PlayerJoinEvent e) {
		Player p = e.getPlayer();
		if (p.hasPlayedBefore()) {
			setupScoreboard(p);
		}
		else {
			setupScoreboard(p);
		}
	}

	public int getPing(Player player) {
		// Reads the ping field of the server's own player handle, which ties this method to the
		// CraftBukkit v1_8_R3 classes.
		return ((CraftPlayer)player).getHandle().ping;
	}

	public static void setupScoreboard(Player p) {
		ScoreboardManager manager = Bukkit.getScoreboardManager();
		Scoreboard board = manager.getNewScoreboard();
		// A new board on every call means the old one is swapped out rather than edited, so stale
		// lines never linger.
		Objective objective = board.registerNewObjective("serverboard", "dummy");
		objective.setDisplaySlot(DisplaySlot.SIDEBAR);
		objective.setDisplayName(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Scoreboard.Title")));
		Score killst = null;
		Score kills = null;
		Score spacer1 = null;
		Score deatht = null;
		Score deaths = null;
		Score spacer2 = null;
		Score namet = null;
		Score name = null;
		Score spacer3 = null;
		Score svrt = null;
		Score svr = null;
		Score spacer4 = null;
		Score svript = null;
		Score svrip = null;
		Score spacer5 = null;
		try {
			// Only the displayed name drops tildes; the stat lookups below still use the unchanged
			// name.
			String realname = p.getName().replaceAll("~", "");
			namet = objective.getScore(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Options.Player.Display")));
			// Scores set the order, because the sidebar lists higher scores first: 14 is the top
			// line and 1 the bottom.
			namet.setScore(14);
			name = objective.getScore(realname);
			name.setScore(13);
			// Each spacer is a blank with a different colour prefix, because entries on one
			// objective are keyed by their text and identical blank lines would collapse into one.
			spacer1 = objective.getScore(ChatColor.DARK_RED + " ");
			spacer1.setScore(12);
			killst = objective.getScore(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Options.Kills.Display")));
			killst.setScore(11);
			// Stats are keyed by the player's name, and a missing key shows 0; for example, a
			// stored Steve.Kills of 3 shows as a dark green 3.
			if (ScoreboardItems.playerdataconfig.contains(p.getName() + ".Kills")) {
				kills = objective.getScore(ChatColor.DARK_GREEN + "" + ScoreboardItems.playerdataconfig.getInt(p.getName() + ".Kills"));
			} else
				kills = objective.getScore(ChatColor.DARK_GREEN + "0");
			kills.setScore(10);
			spacer2 = objective.getScore(ChatColor.BLUE + " ");
			spacer2.setScore(9);
			deatht = objective.getScore(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Options.Deaths.Display")));
			deatht.setScore(8);
			if (ScoreboardItems.playerdataconfig.contains(p.getName() + ".Deaths")) {
				deaths = objective.getScore(ChatColor.RED + "" + ScoreboardItems.playerdataconfig.getInt(p.getName() + ".Deaths"));
			} else
				deaths = objective.getScore(ChatColor.RED + "0");
			deaths.setScore(7);
			spacer3 = objective.getScore(ChatColor.YELLOW + " ");
			spacer3.setScore(6);
			svrt = objective.getScore(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Options.ServerName.Display")));
			svrt.setScore(5);
			svr = objective.getScore(plugin.getConfig().getString("Options.ServerName.Name"));
			svr.setScore(4);
			spacer4 = objective.getScore(ChatColor.GREEN + " ");
			spacer4.setScore(3);
			svript = objective.getScore(ChatColor.translateAlternateColorCodes('&', plugin.getConfig().getString("Options.ServerIP.Display")));
			svript.setScore(2);
			svrip = objective.getScore(plugin.getConfig().getString("Options.ServerIP.IP"));
			svrip.setScore(1);
			// A player who left while the board was being built gets no board.
			if (!p.isOnline())
				return;
			p.setScoreboard(board);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
