// Stand-in for Bukkit's Player.
package org.bukkit.entity;

import org.bukkit.Bukkit;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {

	public String name;

	public String getName() {
		return name;
	}

	public boolean hasPermission(String permission) {
		return name.equals("console") || Bukkit.getServer().description.getBoolean("permissions." + permission + ".default");
	}

	public void sendMessage(String message) {
		System.out.println(message);
	}

	/**
	 * Returns the player itself, where Bukkit returns a separate Player.Spigot object.
	 */
	public Player spigot() {
		return this;
	}

	public void respawn() {
		System.out.println(name + " respawned");
	}
}
