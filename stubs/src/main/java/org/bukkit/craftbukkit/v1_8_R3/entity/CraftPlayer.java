// Stand-in for CraftBukkit's player; its handle holds the ping.
package org.bukkit.craftbukkit.v1_8_R3.entity;

import org.bukkit.entity.Player;
import org.bukkit.scoreboard.Scoreboard;

public class CraftPlayer implements Player {

	public static class Handle {
		public int ping;
	}

	final Handle handle = new Handle();
	final String name;
	public boolean online, playedBefore, op;
	public Player killer;
	public Scoreboard board;

	public CraftPlayer(String name) {
		this.name = name;
	}

	public Handle getHandle() {
		return handle;
	}

	public String getName() {
		return name;
	}

	public Player getKiller() {
		return killer;
	}

	public void sendMessage(String message) {
		System.out.println("[" + name + "] " + message);
	}

	public boolean hasPermission(String permission) {
		// Any permission is granted exactly when the player is op; Bukkit also checks permission
		// nodes and their defaults.
		return op;
	}

	public boolean hasPlayedBefore() {
		return playedBefore;
	}

	public boolean isOnline() {
		return online;
	}

	public void setScoreboard(Scoreboard board) {
		this.board = board;
	}
}
