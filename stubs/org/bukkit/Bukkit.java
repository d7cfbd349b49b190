// Stand-in for the Bukkit server and its console.
package org.bukkit;

import java.io.*;
import java.lang.reflect.*;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.*;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class Bukkit {

	private static Bukkit server = new Bukkit();
	public YamlConfiguration description = YamlConfiguration.loadConfiguration(new InputStreamReader(getClass().getResourceAsStream("/plugin.yml")));
	private Listener listener;
	private Runnable task = () -> {};

	public static Bukkit getServer() {
		return server;
	}

	public Bukkit getPluginManager() {
		return this;
	}

	public Bukkit getScheduler() {
		return this;
	}

	/**
	 * Only the last listener is kept, unlike Bukkit, which keeps every registered listener.
	 */
	public void registerEvents(Listener listener, JavaPlugin plugin) {
		this.listener = listener;
	}

	/**
	 * The tick delay is ignored and a later call replaces the earlier task, unlike Bukkit, which
	 * schedules each one.
	 */
	public void scheduleSyncDelayedTask(JavaPlugin plugin, Runnable task, long ticks) {
		this.task = task;
	}

	public static void main(String[] args) throws Exception {
		JavaPlugin plugin = (JavaPlugin) Class.forName(server.description.getString("main")).getConstructor().newInstance();
		plugin.file = new File(args[0], "config.yml");
		plugin.onEnable();
		Scanner in = new Scanner(System.in);
		while (in.hasNextLine()) {
			String[] words = in.nextLine().split(" ");
			if (words.length < 2) {
				continue;
			}
			Player player = new Player();
			player.name = words[0];
			String[] rest = Arrays.copyOfRange(words, 2, words.length);
			if (words[1].equals("die")) {
				PlayerDeathEvent event = new PlayerDeathEvent();
				event.player = player;
				event.drops = new ArrayList<>(Arrays.asList(rest));
				for (Method method : server.listener.getClass().getMethods()) {
					if (method.isAnnotationPresent(EventHandler.class)) {
						method.invoke(server.listener, event);
					}
				}
				System.out.println(player.name + " dropped " + event.drops + " and " + (event.keepInventory ? "kept " : "lost ") + Arrays.toString(rest));
				server.task.run();
				server.task = () -> {};
			} else {
				plugin.onCommand(player, new Command(words[1]), words[1], rest);
			}
		}
	}
}
