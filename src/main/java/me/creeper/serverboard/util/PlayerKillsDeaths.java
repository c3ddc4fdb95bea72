/*
 * Counts player kills and deaths on every entity death and keeps the totals in
 * ScoreboardItems.playerdataconfig under name.Kills and name.Deaths. After each change it saves
 * the file at once and rebuilds the affected sidebars. Only the deaths of players count; mob
 * deaths change nothing. The static getters read the same keys and give 0 when a key is missing.
 */
package me.creeper.serverboard.util;

import me.creeper.serverboard.ScoreboardListener;
import me.creeper.serverboard.data.ScoreboardItems;

import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.EntityDeathEvent;

public class PlayerKillsDeaths implements Listener {

	@EventHandler
	public void onPlayerKill(EntityDeathEvent e) {
		final Player killer = e.getEntity().getKiller();
		final LivingEntity entity = e.getEntity();
		if (entity instanceof Player) {
			if (killer instanceof Player) {
				// A first kill stores 1, and each later kill adds 1 to the stored value, so 4
				// becomes 5.
				if (ScoreboardItems.playerdataconfig.contains(killer.getName() + ".Kills")) {
					ScoreboardItems.playerdataconfig.set(killer.getName() + ".Kills", ScoreboardItems.playerdataconfig.getInt(killer.getName() + ".Kills") + 1);
					ScoreboardItems.saveDataConf();
					ScoreboardListener.setupScoreboard(killer);
					ScoreboardListener.setupScoreboard((Player) entity);
				} else {
					ScoreboardItems.playerdataconfig.set(killer.getName() + ".Kills", 1);
					ScoreboardItems.saveDataConf();
					ScoreboardListener.setupScoreboard(killer);
					ScoreboardListener.setupScoreboard((Player) entity);
				}
			}
		}
		// Deaths are counted whether or not a player did the killing; a fall death, for example,
		// raises Deaths without touching anyone's Kills.
		if (entity instanceof Player) {
			if (ScoreboardItems.playerdataconfig.contains(entity.getName() + ".Deaths")) {
				ScoreboardItems.playerdataconfig.set(entity.getName() + ".Deaths", ScoreboardItems.playerdataconfig.getInt(entity.getName() + ".Deaths") + 1);
				ScoreboardItems.saveDataConf();
				// deaths without a killing player have no killer to update
				if (killer != null)
					ScoreboardListener.setupScoreboard(killer);
				ScoreboardListener.setupScoreboard((Player) entity);
			} else {
				ScoreboardItems.playerdataconfig.set(entity.getName() + ".Deaths", 1);
				ScoreboardItems.saveDataConf();
				if (killer != null)
					ScoreboardListener.setupScoreboard(killer);
				ScoreboardListener.setupScoreboard((Player) entity);
			}
		}
	}

	public static int getKills(Player p) {
		return ScoreboardItems.playerdataconfig.getInt(p.getName() + ".Kills");
	}

	public static int getDeaths(Player p) {
		return ScoreboardItems.playerdataconfig.getInt(p.getName() + ".Deaths");
	}
}
