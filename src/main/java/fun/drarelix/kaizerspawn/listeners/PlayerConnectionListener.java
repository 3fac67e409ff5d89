/*
 * Teleports each joining player to the plugin's spawn location unless they turned the rejoin-tp
 * setting off; nothing happens while no spawn is set.
 */
package fun.drarelix.kaizerspawn.listeners;

import fun.drarelix.kaizerspawn.KaizerSpawn;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;

public class PlayerConnectionListener implements Listener {

    private final KaizerSpawn plugin;

    public PlayerConnectionListener(KaizerSpawn plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerJoin(PlayerJoinEvent event) {
        Player player = event.getPlayer();
        Location spawnLoc = plugin.getSpawnLocation();

        if (spawnLoc == null) return;

        FileConfiguration data = plugin.getPlayerData();
        String uuid = player.getUniqueId().toString();

        // Defaults to true, so players with no stored entry, such as first-time joiners, are sent
        // to spawn.
        boolean rejointp = data.getBoolean("rejoin-tp." + uuid, true);

        if (rejointp) {
            player.teleport(spawnLoc);
        }
    }
}
