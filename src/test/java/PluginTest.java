/*
 * Runs the plugin inside the fake server as a child process, feeds it a console script and checks
 * that the printed output contains each expected fragment once the chat prefix is removed. Each
 * test gets a fresh temporary folder as working directory, so config files persist only between
 * has calls within one test. ARENA sets up map m, its spawns and the lobby. The tests then cover a
 * full fight, joining and leaving with their error replies, and signs whose text starts with
 * 1vs1j, 1vs1t or 1vs1l.
 */
import static org.junit.Assert.assertTrue;

import java.nio.file.*;
import java.util.Scanner;

import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class PluginTest {
	@Rule
	public TemporaryFolder dir = new TemporaryFolder();

	/**
	 * Player a adds map m, sets spawn 1 at 9 64 0, then sets spawn 2 and the lobby at 0 70 0.
	 */
	static final String ARENA = "a /1vs1 addmap m\na move 9 64 0\na /1vs1 setspawn1 m\na move 0 70 0\na /1vs1 setspawn2 m\na /1vs1 setlobby\n";

	void has(String lines, String... parts) throws Exception {
		Process p = new ProcessBuilder(System.getProperty("java.home") + "/bin/java", "-cp", System.getProperty("java.class.path"),
				"org.bukkit.craftbukkit.Main").directory(dir.getRoot()).start();
		p.getOutputStream().write(lines.getBytes("UTF-8"));
		p.getOutputStream().close();
		// Reading up to \A takes all output and so waits until the server exits after stdin
		// closes; the prefix is matched after & codes became § codes.
		String out = new Scanner(p.getInputStream(), "UTF-8").useDelimiter("\\A").next().replace("§8[§b1vs1§8] ", "");
		for(String part : parts) assertTrue(part + " not in:\n" + out, out.contains(part));
	}

	@Test
	public void fightEndsInDeath() throws Exception {
		has("a give BOW 1\na /1vs1 setkit", "[a] Kit successfully saved.");
		Path kit = Paths.get(dir.getRoot() + "/plugins/1vs1/kit.yml");
		// The kit is given only while the flag is true, so the saved file is edited between the
		// two server runs.
		Files.write(kit, new String(Files.readAllBytes(kit)).replace("kit: false", "kit: true").getBytes());
		// After the wait, a stands at spawn 1 holding only the kit bow; b takes 5 damage, then a
		// dies, so the broadcast shows b's 15 health as 7.5 hearts and a comes back at 0 70 0 with
		// its own arrow.
		has(ARENA + "a give ARROW 1\na /1vs1 join m\nb /1vs1 join\nwait 110\na info\nb hurt 5\na hurt 20\nwait 100\na info\nb info\na /1vs1 stats\na /1vs1 stats b\na /1vs1 top",
				"[b] Joining a random map...\n[b] You have been put in the queue", "a: world 9.0 64.0 0.0, health 20.0, food 20, SURVIVAL, inventory [BOW x1]",
				"[broadcast] b won in the arena m against a! (7.5 hearts left)", "a: world 0.0 70.0 0.0, health 20.0, food 20, SURVIVAL, inventory [ARROW x1], armour []\nb: world 0.0 70.0 0.0, health 15.0, food 20, SURVIVAL, inventory []",
				"Your deaths: 1", "b's Kills: 1", "1. b: 1\n[a] 2. a: 0");
	}

	@Test
	public void joinLeaveAndErrors() throws Exception {
		// setspawn1 without a map name returns false, so the usage text is the first fragment
		// expected.
		has(ARENA + "a /1vs1 setspawn1\na /1vs1 top\na /1vs1 stats x\nb /1vs1 stats a\na /1vs1 leave\na /1vs1 join x\na /1vs1 addmap m\na /1vs1 join m\n"
				+ "a /1vs1 leave\na /1vs1 join m\na /1vs1 join m\nb /1vs1 join m\nb /1vs1 join m\nc /1vs1 join m\nc /1vs1 join\nwait 110\nb /1vs1 leave\na info\n"
				+ "b /1vs1 lobby\na op\na sign 1 1 1 1vs1j|m\na click 1 1 1\na sign 2 2 2 1vs1j|m\na click 2 2 2\na sign 3 3 3 1vs1j|x\na click 3 3 3\nlook 3 3 3",
				"[a] /1vs1 join [map]|", "[a] Nobody here\n[a] The UUID for this name want found!\n[b] This player hasnt played 1vs1!\n[a] You arent in a queue!\n"
				+ "[a] This map doesnt exist!\n[a] This map is already existing!", "[a] You have left the queue!", "[a] You are already in a queue!",
				"[b] You cant do this inGame\n[c] This arena is inGame!\n[c] Joining a random map...\n[c] This map doesnt exist!",
				"[b] You have left the fight!\n[a] b left the fight!\na: world 0.0 70.0 0.0", "[b] Welcome in the 1vs1 lobby!",
				"[a] There is a sign for this map already!\n[a] This map doesnt exist!\nno sign");
	}

	@Test
	public void signs() throws Exception {
		has("a /1vs1 addmap m\na op\nb sign 6 6 6 1vs1j|m\nb click 6 6 6\nc /1vs1 join m\nd /1vs1 join m\na sign 5 5 5 1vs1j|m\na click 5 5 5\nwait 2\na sign 1 1 1 1vs1t\na click 1 1 1\nlook 1 1 1\na click 1 1 1\na sign 2 2 2 1vs1l\n"
				+ "a click 2 2 2\nlook 2 2 2\na click 2 2 2", "[a] Sign sucessfully created!\n[c] The fight against d", "|§3Top players||\n[a] Nobody here", "|§cLeave||\n[a] You arent in a queue!");
		// This run uses the files left by the first one in the same temporary folder.
		has("a sign 5 5 5 x\nwait 30\nlook 5 5 5\na click 5 5 5\nb /1vs1 join m\nwait 10\nlook 5 5 5\na break 5 5 5\na sign 5 5 5 x\nwait 30\nlook 5 5 5",
				"|§bm|§eAt-rest|\n[a] You have been put in the queue of the arena m!", "|§bm|§cInGame|", "[a] Sign removed!\n[a] The fight against b is starting in 4", "x|||");
	}
}
