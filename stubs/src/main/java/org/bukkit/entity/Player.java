// Stand-in for Bukkit's player.
package org.bukkit.entity;

import org.bukkit.command.CommandSender;
import org.bukkit.scoreboard.Scoreboard;

/**
 * Declares only the few methods used here; Bukkit's Player has many more.
 */
public interface Player extends LivingEntity, CommandSender {

	boolean hasPlayedBefore();

	boolean isOnline();

	void setScoreboard(Scoreboard board);
}
