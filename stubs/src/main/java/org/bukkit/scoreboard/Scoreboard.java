// Stand-in for Bukkit's scoreboard: it prints as its sidebar, the title, then the lines, highest score first.
package org.bukkit.scoreboard;

public class Scoreboard {

	Objective sidebar;

	public Objective registerNewObjective(String name, String criteria) {
		return new Objective(this);
	}

	public String toString() {
		StringBuilder text = new StringBuilder(sidebar.displayName);
		sidebar.scores.entrySet().stream().sorted((a, b) -> b.getValue().score - a.getValue().score)
				.forEach(line -> text.append('\n').append(line.getKey()));
		return text.toString();
	}
}
