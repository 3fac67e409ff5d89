/*
 * Plugin entry point that, when enabled, makes sure a config file exists, loads a per-player YAML
 * store from the data folder, and registers executors for the spawn and ks commands and a
 * connection listener, each given this plugin. The spawn point is read from config again on each
 * call to getSpawnLocation, while player data stays in memory until savePlayerData writes it back
 * to playerdata.yml.
 */
package fun.drarelix.kaizerspawn;

import fun.drarelix.kaizerspawn.commands.KaizerCommand;
import fun.drarelix.kaizerspawn.commands.SpawnCommand;
import fun.drarelix.kaizerspawn.listeners.PlayerConnectionListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.Location;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class KaizerSpawn extends JavaPlugin {

    private File playerDataFile;
    private FileConfiguration playerData;

    @Override
    public void onEnable() {
        saveDefaultConfig();

        playerDataFile = new File(getDataFolder(), "playerdata.yml");
        playerData = YamlConfiguration.loadConfiguration(playerDataFile);

        getCommand("spawn").setExecutor(new SpawnCommand(this));
        getCommand("ks").setExecutor(new KaizerCommand(this));
        getServer().getPluginManager().registerEvents(new PlayerConnectionListener(this), this);
    }

    public Location getSpawnLocation() {
        String world = getConfig().getString("spawn.world");
        // With no spawn.world set, the spawn counts as unset and callers get null; missing
        // coordinates read as 0.
        if (world == null) return null;
        return new Location(getServer().getWorld(world),
                getConfig().getDouble("spawn.x"), getConfig().getDouble("spawn.y"), getConfig().getDouble("spawn.z"));
    }

    public FileConfiguration getPlayerData() {
        return playerData;
    }

    public void savePlayerData() {
        try {
            playerData.save(playerDataFile);
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }
}
