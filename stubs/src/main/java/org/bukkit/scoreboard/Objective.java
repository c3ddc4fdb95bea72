// Stand-in for Bukkit's objective: the same entry text is the same line.
package org.bukkit.scoreboard;

import java.util.HashMap;
import java.util.Map;

public class Objective {

	final Scoreboard board;
	final Map<String, Score> scores = new HashMap<>();
	String displayName;

	Objective(Scoreboard board) {
		this.board = board;
	}

	public void setDisplaySlot(DisplaySlot slot) {
		board.sidebar = this;
	}

	public void setDisplayName(String displayName) {
		this.displayName = displayName;
	}

	public Score getScore(String entry) {
		return scores.computeIfAbsent(entry, e -> new Score());
	}
}
