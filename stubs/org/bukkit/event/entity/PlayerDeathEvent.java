// Stand-in for Bukkit's PlayerDeathEvent.
package org.bukkit.event.entity;

import java.util.List;
import org.bukkit.entity.Player;

public class PlayerDeathEvent {

	public Player player;
	/**
	 * Drops are plain strings here, not Bukkit ItemStacks.
	 */
	public List<String> drops;
	public boolean keepInventory;

	public Player getEntity() {
		return player;
	}

	public List<String> getDrops() {
		return drops;
	}

	public void setKeepInventory(boolean keepInventory) {
		this.keepInventory = keepInventory;
	}
}
