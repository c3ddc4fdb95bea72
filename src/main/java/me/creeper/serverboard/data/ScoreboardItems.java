/*
 * Holds the kill and death store as static state: playerdata is the YAML file and playerdataconfig
 * its loaded contents. initFiles needs playerdata to be set first; it loads the file and writes it
 * back, and saveDataConf runs after every change.
 */
package me.creeper.serverboard.data;

import java.io.File;
import java.io.IOException;

import me.creeper.serverboard.ServerBoard;

import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;

public class ScoreboardItems {

	static ServerBoard plugin;

	public ScoreboardItems(ServerBoard plugin) {
		ScoreboardItems.plugin = plugin;
	}

	public static File playerdata;

	public static FileConfiguration playerdataconfig;

	public static void initSBItems() {

	}

	public static void initFiles() {
		playerdataconfig = YamlConfiguration.loadConfiguration(playerdata);
		saveDataConf();
	}

	public static void saveDataConf() {
		try {
			playerdataconfig.save(playerdata);
		} catch (IOException e) {
			e.printStackTrace();
		}
	}
}
