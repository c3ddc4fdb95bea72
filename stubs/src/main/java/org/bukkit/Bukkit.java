// Stand-in for Bukkit's static entry point: it answers for the server that the host loaded last.
package org.bukkit;

import java.util.Collection;
import java.util.stream.Collectors;

import org.bukkit.command.ConsoleCommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.Player;
import org.bukkit.scoreboard.ScoreboardManager;

public final class Bukkit {

	static Server server;

	public static Collection<? extends Player> getOnlinePlayers() {
		return server.players.values().stream().filter(CraftPlayer::isOnline).collect(Collectors.toList());
	}

	public static ScoreboardManager getScoreboardManager() {
		return new ScoreboardManager();
	}

	public static ConsoleCommandSender getConsoleSender() {
		return new ConsoleCommandSender();
	}
}
