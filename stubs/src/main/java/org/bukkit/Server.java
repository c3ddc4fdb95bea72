// Stand-in for the Bukkit server, and a console host that loads a plug-in and plays typed lines on it.
package org.bukkit;

import java.io.BufferedReader;
import java.io.File;
import java.io.InputStreamReader;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.bukkit.entity.LivingEntity;
import org.bukkit.entity.Player;
import org.bukkit.event.entity.EntityDeathEvent;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.PluginDescriptionFile;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

/**
 * Unlike Bukkit's Server, which is an interface, this is a class that also hosts the plug-in: load
 * enables it and play turns typed lines into joins, deaths and commands.
 */
public class Server {

	final PluginManager pluginManager = new PluginManager();
	final Map<String, Command> commands = new HashMap<>();
	final Map<String, CraftPlayer> players = new LinkedHashMap<>();

	public PluginManager getPluginManager() {
		return pluginManager;
	}

	public Command getPluginCommand(String name) {
		return commands.get(name.toLowerCase());
	}

	public static void main(String[] args) throws Exception {
		Server server = load(new File(args[0]));
		BufferedReader in = new BufferedReader(new InputStreamReader(System.in));
		for (String line; (line = in.readLine()) != null && !line.trim().equals("stop");)
			server.play(line);
	}

	/** Loads the plug-in jar or class folder with plugins/NAME as its data folder, and enables it. */
	public static Server load(File plugin) throws Exception {
		Server server = new Server();
		// Each load replaces the static server, whereas Bukkit refuses to set its server a second
		// time.
		Bukkit.server = server;
		URLClassLoader loader = new URLClassLoader(new URL[] { plugin.toURI().toURL() }, Server.class.getClassLoader());
		PluginDescriptionFile description = new PluginDescriptionFile(loader.findResource("plugin.yml").openStream());
		for (Object name : ((Map<?, ?>) description.yaml.get("commands")).keySet())
			server.commands.put(name.toString().toLowerCase(), new Command());
		JavaPlugin main = (JavaPlugin) loader.loadClass((String) description.yaml.get("main")).getConstructor().newInstance();
		main.init(server, description);
		// Only onEnable is called, whereas Bukkit calls onLoad first.
		main.onEnable();
		return server;
	}

	CraftPlayer online(String name) {
		CraftPlayer player = players.get(name);
		return player != null && player.online ? player : null;
	}

	public void play(String line) {
		String[] w = line.trim().split(" +");
		CraftPlayer player = w.length == 2 ? players.get(w[1]) : null;
		CraftPlayer killer = w.length == 3 ? online(w[2]) : null;
		CommandSender sender = w[0].equals("console") ? Bukkit.getConsoleSender() : online(w[0]);
		Command command = w.length > 1 && w[1].startsWith("/") && sender != null ? getPluginCommand(w[1].substring(1)) : null;
		if (w.length == 2 && w[0].equals("join")) {
			if (player == null)
				players.put(w[1], player = new CraftPlayer(w[1]));
			else
				player.playedBefore = true;
			player.online = true;
			pluginManager.callEvent(new PlayerJoinEvent(player));
		} else if (player != null && w[0].equals("quit"))
			player.online = false;
		else if (player != null && w[0].equals("op"))
			player.op = true;
		else if (player != null && w[0].equals("board"))
			System.out.println(player.board);
		else if (w[0].equals("die") && (w.length == 2 || killer != null)) {
			CraftPlayer dead = online(w[1]);
			if (dead != null)
				dead.killer = killer;
			pluginManager.callEvent(new EntityDeathEvent(dead != null ? dead : new LivingEntity() {
				public String getName() {
					return w[1];
				}

				public Player getKiller() {
					return killer;
				}
			}));
		} else if (command != null)
			command.execute(sender, w[1].substring(1), Arrays.copyOfRange(w, 2, w.length));
		else
			System.out.println("Not understood: " + line);
	}
}
