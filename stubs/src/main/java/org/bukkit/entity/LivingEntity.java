// Stand-in for Bukkit's living entity.
package org.bukkit.entity;

public interface LivingEntity {

	String getName();

	/** The player who killed it, or null. */
	Player getKiller();
}
