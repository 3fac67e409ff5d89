// Stand-in for the server: loads the plug-in and plays console lines as players.
package org.bukkit;

import java.io.File;
import java.io.InputStreamReader;
import java.util.*;
import org.bspfsystems.yamlconfiguration.file.YamlConfiguration;
import org.bukkit.command.Command;
import org.bukkit.entity.Player;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitRunnable;

public class Server {
    public final Map<String, Command> commands = new HashMap<>();
    public final Map<String, Player> players = new HashMap<>();
    public final List<BukkitRunnable> tasks = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();

    /**
     * Any name gives a new World here, unlike Bukkit, where getWorld returns null for a world that
     * is not loaded.
     */
    public World getWorld(String name) {
        return new World(name);
    }

    public Server getPluginManager() {
        return this;
    }

    /**
     * The plugin argument is ignored here.
     */
    public void registerEvents(Listener listener, JavaPlugin plugin) {
        listeners.add(listener);
    }

    public void load(File dataFolder) throws Exception {
        YamlConfiguration yml = YamlConfiguration.loadConfiguration(new InputStreamReader(Server.class.getResourceAsStream("/plugin.yml")));
        for (String name : yml.getConfigurationSection("commands").getKeys(false)) {
            commands.put(name, new Command());
        }
        JavaPlugin plugin = (JavaPlugin) Class.forName(yml.getString("main")).getDeclaredConstructor().newInstance();
        plugin.init(this, dataFolder);
        plugin.onEnable();
    }

    /** One console line: NAME join, NAME move WORLD X Y Z, NAME wait SECONDS or NAME /COMMAND ARGS... */
    public void run(String line) {
        String[] words = line.trim().split(" +");
        Player player = players.computeIfAbsent(words[0], Player::new);
        switch (words[1]) {
            case "join" -> listeners.forEach(listener -> listener.onPlayerJoin(new PlayerJoinEvent(player)));
            case "move" -> player.teleport(new Location(getWorld(words[2]),
                    Double.parseDouble(words[3]), Double.parseDouble(words[4]), Double.parseDouble(words[5])));
            case "wait" -> {
                for (int tick = 0; tick < 20 * Integer.parseInt(words[2]); tick++) {
                    List.copyOf(tasks).forEach(BukkitRunnable::tick);
                }
            }
            default -> commands.get(words[1].substring(1)).execute(player, words[1].substring(1), Arrays.copyOfRange(words, 2, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server();
        server.load(new File("plugins/KaizerSpawn"));
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                server.run(in.nextLine());
            } catch (RuntimeException e) {
                System.out.println("Cannot run that line: " + e);
            }
        }
    }
}
