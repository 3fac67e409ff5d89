// Stand-in for the Bukkit API: the server calls these handlers.
package org.bukkit.event;

import org.bukkit.event.player.PlayerJoinEvent;

public interface Listener {
    default void onPlayerJoin(PlayerJoinEvent event) {
    }
}
