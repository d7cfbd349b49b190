/*
 * Skips the death screen by respawning a dying player one tick after death, if the plugin is
 * enabled and the player holds nds.use. Keeping items and a respawn message are optional. onEnable
 * writes missing config defaults to disk and registers the plugin as its own listener. The /nds
 * command, for nds.admin holders, toggles settings.enabled or reloads the file. onDeath reads the
 * shared config on each death, so changes apply without a restart.
 */
package de.raldarix.nodeathscreen;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.entity.PlayerDeathEvent;
import org.bukkit.plugin.java.JavaPlugin;

public class NoDeathScreen extends JavaPlugin implements Listener {
	
	/**
	 * Prefix for command replies.
	 */
	private String px = ChatColor.DARK_AQUA + "[NoDeathScreen]§6 ";

	public void onEnable() {
		getConfig().addDefault("settings.enabled", true);
		getConfig().addDefault("settings.keepitems", false);
		getConfig().addDefault("settings.message-on-respawn", true);
		getConfig().addDefault("messages.respawn-message", "&cYou have been respawned without deathscreen!");
		getConfig().addDefault("messages.nopermission", "&cno permission");


		// Copying defaults before saveConfig makes any missing key appear in the saved file.
		getConfig().options().copyDefaults(true);
		saveConfig();
		Bukkit.getServer().getPluginManager().registerEvents(this, this);
	}

	@SuppressWarnings("deprecation")
	@Override
	public boolean onCommand(CommandSender sender, Command cmd, String label, String[] args) {
		if (cmd.getName().equalsIgnoreCase("nds") || cmd.getName().equalsIgnoreCase("nodeathscreen")) {

			String msg = px+"/"+cmd.getName()+" <on/off/reload>";

			// Senders without nds.admin get only the configured nopermission text, with '&' turned
			// into '§' colour codes.
			if(sender.hasPermission("nds.admin")){
				if(args.length == 0){
					sender.sendMessage(msg);
					return true;
				}
				// Only a single argument is accepted, so "/nds on now" falls through to the
				// invalid-arguments reply.
				if(args.length == 1){
					if(args[0].equalsIgnoreCase("on")){
						getConfig().set("settings.enabled", true);
						saveConfig();
						sender.sendMessage(px+"NoDeathScreen §aenabled");
						return true;
					}
					if(args[0].equalsIgnoreCase("off")){
						getConfig().set("settings.enabled", false);
						saveConfig();
						sender.sendMessage(px+"NoDeathScreen §cdisabled");
						return true;
					}
					if(args[0].equalsIgnoreCase("reload")){
						// Reloading discards unsaved in-memory values, but on and off already
						// saved theirs.
						this.reloadConfig();
						sender.sendMessage(px+"Config reloaded");
						return true;
					}
					if(args[0].equalsIgnoreCase("help")){
						sender.sendMessage(msg);
						return true;
					}else{	
						sender.sendMessage(px+"§cError: §6Invalid arguments");
						sender.sendMessage(msg);
						return true;
					}
				}else{	
					sender.sendMessage(px+"§cError: §6Invalid arguments");
					sender.sendMessage(msg);
					return true;
				}
			}else{

				sender.sendMessage(getConfig().getString("messages.nopermission").replace("&", "§"));
			}
		}
		// Returning true keeps Bukkit from printing the command's usage text.
		return true;
	}

	@SuppressWarnings("deprecation")
	@EventHandler
	public void onDeath(PlayerDeathEvent e){
		final Player p = e.getEntity();

		if(getConfig().getBoolean("settings.enabled") == true) {
			if(p.hasPermission("nds.use")) {
				// Keeping the inventory while clearing the drops stops items from being both kept
				// and dropped.
				if(getConfig().getBoolean("settings.keepitems") == true) {
					e.setKeepInventory(true);
					e.getDrops().clear();
				}
				// respawn on the next tick
				getServer().getScheduler().scheduleSyncDelayedTask(this, new Runnable(){
					public void run(){
						p.spigot().respawn();
					}
				},  1L);
				// The message is sent during the death event, one tick before the scheduled
				// respawn runs.
				if(getConfig().getBoolean("settings.message-on-respawn") == true) {
					p.sendMessage(getConfig().getString("messages.respawn-message").replace("&", "§").replace("%player%", p.getName()));
				}
			}
		}
	}
}
