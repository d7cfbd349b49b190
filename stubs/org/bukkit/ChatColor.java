// Stand-in for Bukkit's ChatColor.
package org.bukkit;

public interface ChatColor {

	String DARK_AQUA = "§3";
}
