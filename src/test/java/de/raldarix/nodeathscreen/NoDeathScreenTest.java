/*
 * Feeds console lines to the stub server and checks the plugin's printed replies, deaths and
 * respawns, first with no config file and then with a hand-written one.
 */
package de.raldarix.nodeathscreen;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;
import org.bukkit.Bukkit;
import org.junit.Test;

public class NoDeathScreenTest {

	/**
	 * Sends the lines as console input, captures the output and strips the plugin prefix so the
	 * assertions compare bare text.
	 */
	private String run(String... lines) throws Exception {
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setIn(new ByteArrayInputStream(String.join("\n", lines).getBytes()));
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Bukkit.main(new String[] {"target/plugin"});
		return out.toString("UTF-8").replace("§3[NoDeathScreen]§6 ", "");
	}

	@Test
	public void jobs() throws Exception {
		new File("target/plugin/config.yml").delete();
		assertEquals("/nds <on/off/reload>\nNoDeathScreen §cdisabled\nConfig reloaded\nSteve dropped [dirt] and lost [dirt]\nNoDeathScreen §aenabled\n§cYou have been respawned without deathscreen!\nSteve dropped [dirt, stone] and lost [dirt, stone]\nSteve respawned\n",
			run("console nds", "console nds off", "console nds reload", "Steve die dirt", "console nds on", "Steve die dirt stone"));
		// The next run loads this config, so the items are kept and no respawn message appears.
		Files.writeString(Path.of("target/plugin/config.yml"), "settings: {keepitems: true, message-on-respawn: false}");
		assertEquals("Steve dropped [] and kept [dirt]\nSteve respawned\n", run("Steve die dirt"));
	}
}
