package net.dortatra.battlefront;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.io.StringReader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.bukkit.Server;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Each test starts the stand-in server on the plug-in in target/classes, types console lines and
 * reads what it printed. CommandHandler's state is static, so each test has its own players and
 * arenas.
 */
class BattlefrontTest {

	@TempDir
	File plugins;

	/**
	 * The server loads the plug-in from target/classes, so the plug-in must be compiled before the
	 * tests run; run disables it at stop or at the end of the lines.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		// The stream flushes each line and both ends use UTF-8, so the returned text holds every
		// player line, event line and log record; colour codes are already stripped by the stub
		// player.
		Server server = new Server(new File("target/classes"), plugins, new PrintStream(bytes, true, StandardCharsets.UTF_8));
		server.run(new BufferedReader(new StringReader(String.join("\n", lines))));
		return bytes.toString(StandardCharsets.UTF_8);
	}

	/** Lines that set a lobby in world and an arena with one spawn in world ARENA at 10 65 -5. */
	private static String[] arena(String arena) {
		// Login puts op at world 0 64 0, so that is where the lobby goes; create comes before
		// setspawn, which makes no spawn for an arena that was never created.
		return new String[] { "login op op", "op /bf setlobby", "op /bf create " + arena, "op move 10 65 -5 " + arena, "op /bf setspawn " + arena };
	}

	/**
	 * Joins two line lists into a new array and leaves first as it was; for example, the five
	 * arena lines plus two more give seven lines, with the extras at indexes 5 and 6.
	 */
	private static String[] with(String[] first, String... more) {
		String[] all = new String[first.length + more.length];
		System.arraycopy(first, 0, all, 0, first.length);
		System.arraycopy(more, 0, all, first.length, more.length);
		return all;
	}

	@Test
	void enablesWritesDefaultConfigAndDisables() throws Exception {
		// Even a bare stop enables and then disables the plug-in, and enabling alone writes
		// config.yml.
		String out = run("stop");
		assertTrue(out.contains("Battlefront Version 1.0 has been enabled!"));
		assertTrue(out.contains("Battlefront has been disabled!"));
		assertTrue(new File(plugins, "Battlefront/config.yml").isFile());
	}

	@Test
	void infoHelpAndUnknownCommand() throws Exception {
		String out = run("login i1", "i1 /bf", "i1 /bf help", "i1 /bf help me", "i1 /bf nope");
		assertTrue(out.contains("[i1] Type /bf help to view commands"));
		assertTrue(out.contains("[i1] /bf join [arena] - Join a game"));
		// The newline makes the match the whole message, not the start of a longer help line.
		assertTrue(out.contains("[i1] /bf help\n"));
		assertTrue(out.contains("[i1] [BF]Invalid command! Use /bf help to see commands."));
	}

	@Test
	void setLobbyIsSavedAndLobbyTeleports() throws Exception {
		String out = run("login l1", "l1 /bf lobby", "l1 /bf setlobby", "login op op", "op move 5 70 -3 hub", "op /bf setlobby");
		assertTrue(out.contains("[l1] No lobby defined"));
		// A split with limit -1 keeps trailing empty parts, so parts minus one counts the matches;
		// for example, "a b a" split on "a" gives three parts, so two matches.
		assertEquals(1, out.split("Lobby set!", -1).length - 1, "only the op sets the lobby");
		// A new server on the same folder reads the saved lobby: l2 never set it, yet is sent to
		// hub 5 70 -3.
		out = run("login l2", "l2 /bf lobby");
		assertTrue(out.contains("l2 teleported to hub 5.0 70.0 -3.0"));
	}

	@Test
	void createRecordsTheArena() throws Exception {
		String out = run("login op op", "login c1", "op /bf create Alpha", "op /bf create", "op /bf create c2 c3", "c1 /bf create c4");
		// The name is shown upper-cased, Alpha becoming ALPHA, while the config check below finds
		// it lower-cased.
		assertTrue(out.contains("[op] Arena ALPHA created!"));
		// The brackets are escaped because split takes a regular expression, where [arena] would
		// be a character class.
		assertEquals(2, out.split("/bf create \\[arena\\]", -1).length - 1);
		String config = Files.readString(new File(plugins, "Battlefront/config.yml").toPath());
		assertTrue(config.contains("alpha"));
		assertFalse(config.contains("c2") || config.contains("c3") || config.contains("c4"));
		// The reloaded arena is found by its lower-case name, and the world named create shows
		// that the join went to this spawn.
		out = run(with(new String[] { "login op op", "op /bf setlobby", "op move 1 2 3 create", "op /bf setspawn alpha" }, "login c5", "c5 /bf join alpha"));
		assertTrue(out.contains("[op] Spawn 1 for arena ALPHA created!"));
		assertTrue(out.contains("c5 teleported to create 1.0 2.0 3.0"));
	}

	@Test
	void setSpawnNumbersSpawnsOfKnownArenas() throws Exception {
		String out = run(with(arena("spawns"), "op /bf setspawn spawns", "op /bf setspawn", "op /bf setspawn nowhere", "login s1", "s1 /bf setspawn spawns"));
		assertTrue(out.contains("[op] Spawn 1 for arena SPAWNS created!"));
		assertTrue(out.contains("[op] Spawn 2 for arena SPAWNS created!"));
		assertTrue(out.contains("[op] /bf setspawn\n"));
		// The unknown arena gets no spawn, and s1's attempt adds no third one.
		assertFalse(out.contains("NOWHERE") || out.contains("Spawn 3"));
	}

	@Test
	void joinSetsUpThePlayer() throws Exception {
		String out = run("login op op", "login j1", "j1 /bf join joins");
		assertTrue(out.contains("[j1] [BF]ERROR: No lobby defined!"));
		out = run(with(arena("joins"), "login j1", "j1 /bf join nowhere", "j1 /bf join", "j1 /bf join Joins", "j1 /bf join joins"));
		assertTrue(out.contains("[j1] Invalid arena!"));
		assertTrue(out.contains("[j1] /bf join [arena]"));
		// One exact block fixes the order of the setup: teleport to the first spawn, adventure
		// mode, no flight, an emptied inventory, full health and food, then the gun.
		assertTrue(out.contains("j1 teleported to joins 10.0 65.0 -5.0\nj1 game mode ADVENTURE\nj1 allow flight false\nj1 inventory cleared\nj1 health 20.0\nj1 food 20\nj1 got 1 GOLD_HOE\n"));
		assertTrue(out.contains("[j1] Already in game!"));
		// Overwriting config.yml between runs gives an arena with amount 1 but no spawn world or
		// coordinates.
		Files.writeString(new File(plugins, "Battlefront/config.yml").toPath(), "lobby: {x: 0, world: w}\narenas: {bad: {amount: 1}}");
		out = run("login j2", "j2 /bf join bad", "j2 click");
		// The click that follows is not cancelled, so the failed join did not record j2 as in
		// game.
		assertTrue(out.contains("[j2] No spawns set for this arena!\nInventoryClickEvent of j2 not cancelled"), "a spawn with no world sets nothing up");
	}

	@Test
	void fullArenaAndLeaveFreesASlot() throws Exception {
		String[] lines = arena("full");
		// Players f1 to f25 each join in turn; f25 is refused after the 24 before it.
		for (int i = 1; i <= 25; i++) lines = with(lines, "login f" + i, "f" + i + " /bf join full");
		String out = run(with(lines, "login f26", "f26 /bf leave", "f1 /bf leave", "f25 /bf join full"));
		assertTrue(out.contains("[f25] Game is full!"));
		assertTrue(out.contains("[f26] You are not in an arena!"));
		// Leaving sends a player to the lobby, which arena set where op stood at login.
		assertTrue(out.contains("f1 teleported to world 0.0 64.0 0.0"));
		// Two parts is one match: f25 is teleported only on its second join.
		assertEquals(2, out.split("f25 teleported", -1).length, "the 25th joins once a slot is free");
	}

	@Test
	void inventoryIsLockedOnlyInGame() throws Exception {
		// k2 is logged in but never joins, so its click and drop are the control for k1's.
		String out = run(with(arena("locks"), "login k1", "login k2", "k1 /bf join locks", "k1 click", "k1 drop", "k2 click", "k2 drop"));
		assertTrue(out.contains("InventoryClickEvent of k1 cancelled"));
		assertTrue(out.contains("PlayerDropItemEvent of k1 cancelled"));
		assertTrue(out.contains("InventoryClickEvent of k2 not cancelled"));
		assertTrue(out.contains("PlayerDropItemEvent of k2 not cancelled"));
	}

	@Test
	void gunFiresSnowballsThatDealSixOnlyInGame() throws Exception {
		// g2 uses while out of a game and with nothing in hand, and after leaving, g1's use fires
		// nothing, so only one launch is counted.
		String out = run(with(arena("guns"), "login g1", "login g2", "g2 use", "g1 /bf join guns", "g1 use", "g1 hit g2", "g1 /bf leave", "g1 use", "g1 hit g2"));
		assertEquals(1, out.split("launched Snowball", -1).length - 1);
		assertTrue(out.contains("g1 launched Snowball"));
		// 20 minus 6 leaves 14; the later hit reuses the same snowball, since the stub hits with
		// the shooter's last one, and deals 0, so health stays 14.
		assertTrue(out.contains("g2 took 6.0 damage, health 14.0"));
		assertTrue(out.contains("g2 took 0.0 damage, health 14.0"), "a snowball landing after its shooter left");
	}

	@Test
	void deathInGameRespawnsAtASpawn() throws Exception {
		String out = run(with(arena("deaths"), "login d1", "login d2", "d1 /bf join deaths", "d1 move 0 0 0", "d1 die", "d2 die", "d1 use"));
		// The teleport shows before the event's line, so health, food and spawn are restored while
		// the event is handled; d1 first moves to 0 0 0 so that the teleport is seen.
		assertTrue(out.contains("d1 health 20.0\nd1 food 20\nd1 teleported to deaths 10.0 65.0 -5.0\nPlayerDeathEvent of d1"));
		assertTrue(out.contains("PlayerDeathEvent of d1 not cancelled\nPlayerDeathEvent of d2 not cancelled"), "no respawn out of a game");
		// The stub empties the inventory unless the death event keeps it, so this later shot shows
		// keepInventory was set.
		assertTrue(out.contains("d1 launched Snowball"), "the gun is kept");
	}
}
