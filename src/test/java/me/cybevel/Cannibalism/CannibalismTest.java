/*
 * Runs the stub server once per case and compares everything it printed with the expected text.
 * start deletes the config, may write an edited copy, captures System.out and runs Server.main.
 * The arguments are the killer ('mob', or a name with an optional ':node' permission), the victim,
 * and an optional third word for an arrow kill.
 */
package me.cybevel.Cannibalism;

import static org.junit.Assert.assertEquals;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Paths;
import org.bukkit.Server;
import org.junit.Test;

public class CannibalismTest {

	static final File CONFIG = new File("plugins/Cannibalism/config.yml");

	/**
	 * Output of a rewarded player kill: a message to each player, the killer's food set, six drops
	 * at the victim and two effects on the killer.
	 */
	static final String REWARDS = "Bob: \u00A7cYou ate Ann.\nAnn: \u00A74Bob ate you.\nBob food 20\n367x2 at Ann\n363x1 at Ann\n319x1 at Ann\n"
			+ "365x1 at Ann\n352x3 at Ann\n334x1 at Ann\nBob PotionEffect[type=POISON, ticks=100, amplifier=0]\n"
			+ "Bob PotionEffect[type=CONFUSION, ticks=150, amplifier=100]\n";

	static String start(String args, String... change) throws Exception {
		CONFIG.delete();
		if (change.length > 0) {
			CONFIG.getParentFile().mkdirs();
			// replaceAll takes a regex, so "true|\\d+" turns every true and every number in the
			// config into 0.
			Files.write(CONFIG.toPath(), new String(Files.readAllBytes(Paths.get("classes/config.yml"))).replaceAll(change[0], change[1]).getBytes());
		}
		ByteArrayOutputStream out = new ByteArrayOutputStream();
		System.setOut(new PrintStream(out, true, "UTF-8"));
		Server.main(args.split(" "));
		return out.toString("UTF-8");
	}

	@Test
	public void startAndBlowRewardKiller() throws Exception {
		assertEquals(REWARDS, start("Bob Ann"));
	}

	@Test
	public void arrowRewardsPlayerShooterOnly() throws Exception {
		assertEquals(REWARDS, start("Bob Ann arrow"));
		assertEquals("", start("mob Ann arrow"));
	}

	@Test
	public void mobBlowGivesNothing() throws Exception {
		assertEquals("", start("mob Ann"));
	}

	@Test
	public void permissionWhenUsed() throws Exception {
		// Once every false in the config becomes true, only a killer holding cannibalism.kill is
		// rewarded.
		assertEquals("", start("Bob Ann", "false", "true"));
		assertEquals(REWARDS, start("Bob:cannibalism.kill Ann", "false", "true"));
	}

	@Test
	public void settingsSwitchTheirParts() throws Exception {
		assertEquals("", start("Bob Ann", "true|\\d+", "0"));
		assertEquals(REWARDS.replace("Ann: \u00A74Bob ate you.\n", ""), start("Bob Ann", "Killed: true", "Killed: false"));
		// With Bar 3 instead of 8, the killer's food ends at 18 rather than 20.
		assertEquals(REWARDS.replace("20", "18"), start("Bob Ann", "Bar: 8", "Bar: 3"));
	}

	@Test
	public void colourCodes() {
		// Only &0-9 and &a-f in either case convert, keeping their case; &g and a lone trailing &
		// stay as they are.
		assertEquals("\u00A70\u00A79\u00A7a\u00A7F&g&", CannibalismPlayerListener.replaceColors("&0&9&a&F&g&"));
	}
}
