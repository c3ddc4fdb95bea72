/*
 * Drives the ServerBoard plug-in end to end through the console host in the stubs. Each test
 * clears plugins/ServerBoard, captures standard output and loads the compiled classes folder. It
 * then feeds typed lines through play and compares the printed messages, sidebars and saved YAML
 * files, and loading the server again checks what survives a restart.
 */
package me.creeper.serverboard;

import static org.junit.Assert.*;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.Comparator;

import me.creeper.serverboard.util.PlayerKillsDeaths;

import org.bukkit.Server;
import org.bukkit.craftbukkit.v1_8_R3.entity.CraftPlayer;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class ServerBoardTest {

	static final File folder = new File("plugins/ServerBoard");
	final PrintStream console = System.out;
	final ByteArrayOutputStream out = new ByteArrayOutputStream();
	Server server;

	@Before
	public void load() throws Exception {
		// Deletes in reverse path order so files go before their folders, giving each test a first
		// start.
		if (folder.exists())
			Files.walk(folder.toPath()).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
		// Output is captured before loading because enabling the plug-in already prints the banner
		// that the first test checks.
		System.setOut(new PrintStream(out, true, "UTF-8"));
		server = Server.load(new File("classes"));
	}

	@After
	public void restore() {
		System.setOut(console);
	}

	String play(String... lines) throws Exception {
		for (String line : lines)
			server.play(line);
		// Colour codes print as the section sign, so turning it into & lets expected strings use &
		// codes; the reset makes each call return only its own output.
		String text = out.toString("UTF-8").replace('\u00A7', '&');
		out.reset();
		return text;
	}

	static String board(String title, String name, int kills, int deaths) {
		return title + "\n&6Your Name:\n" + name + "\n&4 \n&6Total Kills:\n&2" + kills + "\n&9 \n&6Total Deaths:\n&c" + deaths
				+ "\n&e \n&6Server Name:\nCool Server\n&a \n&6Server IP:\n127.0.0.1:25565\n";
	}

	static String read(String file) throws Exception {
		return new String(Files.readAllBytes(new File(folder, file).toPath()), "UTF-8");
	}

	@Test
	public void enableWritesFilesAndBindsCommand() throws Exception {
		assertEquals("&c=-=-=-=-=-=-=-\n&bServerBoard\n&bv1.0\n&c=-=-=-=-=-=-=-\n", play());
		assertTrue(read("config.yml").contains("Title: '&b&lServer Board'"));
		assertEquals("{}\n", read("Data/playerdata.yml"));
		assertTrue(server.getPluginCommand("ServerBoard").executor instanceof ReloadConfig);
	}

	@Test
	public void joinShowsOwnSidebar() throws Exception {
		assertTrue(play("join B~ob", "board B~ob").endsWith(board("&b&lServer Board", "Bob", 0, 0)));
	}

	@Test
	public void deathsCountAndAreKept() throws Exception {
		// Bob dies to Ann, Ann dies with no killer, then a Zombie that is not a player dies to
		// Ann; the expected counts give Ann one kill, from Bob only.
		String text = play("join Ann", "join Bob", "die Bob Ann", "die Ann", "die Zombie Ann", "board Ann", "board Bob");
		assertTrue(text.endsWith(board("&b&lServer Board", "Ann", 1, 1) + board("&b&lServer Board", "Bob", 0, 1)));
		assertEquals("Ann:\n  Kills: 1\n  Deaths: 1\nBob:\n  Deaths: 1\n", read("Data/playerdata.yml"));
		// A fresh load keeps only what was saved, so Bob's death must come back from
		// playerdata.yml.
		server = Server.load(new File("classes"));
		assertTrue(play("join Bob", "board Bob").endsWith(board("&b&lServer Board", "Bob", 0, 1)));
	}

	@Test
	public void serverboardCommandAnswers() throws Exception {
		play("join Ann", "join Bob", "op Ann");
		// Bob is not op, and stub players hold permissions only through op.
		assertEquals("[Bob] &cYou do not have permission to reload configuration!\n", play("Bob /serverboard reload"));
		assertEquals("[Ann] &cPlease use /serverboard reload\n", play("Ann /ServerBoard"));
		Path config = new File(folder, "config.yml").toPath();
		// Changes the title on disk so the reload must reread the file and redraw every online
		// sidebar.
		Files.write(config, read("config.yml").replace("Server Board", "New Board").getBytes("UTF-8"));
		assertEquals("[Ann] &aConfiguration Reloaded!\n" + board("&b&lNew Board", "Ann", 0, 0) + board("&b&lNew Board", "Bob", 0, 0),
				play("Ann /serverboard reload", "board Ann", "board Bob"));
		assertTrue(read("config.yml").contains("New Board"));
		// The console has every permission and prints its message without a name prefix.
		assertEquals("&aConfiguration Reloaded!\n", play("console /serverboard reload"));
	}

	@Test
	public void publicCallsReadStatsAndPing() throws Exception {
		play("join Ann", "join Bob", "die Bob Ann");
		CraftPlayer bob = new CraftPlayer("Bob");
		assertEquals(1, PlayerKillsDeaths.getKills(new CraftPlayer("Ann")));
		assertEquals(0, PlayerKillsDeaths.getKills(bob));
		assertEquals(1, PlayerKillsDeaths.getDeaths(bob));
		// getPing must read the ping from the CraftPlayer handle.
		bob.getHandle().ping = 42;
		assertEquals(42, new ScoreboardListener(ScoreboardListener.plugin).getPing(bob));
	}
}
