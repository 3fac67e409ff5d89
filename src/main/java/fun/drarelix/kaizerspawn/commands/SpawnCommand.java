/*
 * Runs a repeating countdown that teleports the calling player to the plugin's spawn location,
 * showing the seconds left in the action bar. Each pending countdown sits in a map keyed by player
 * UUID, which blocks a second request; cancelTask clears it when the player logs off, moves or
 * arrives.
 */
package fun.drarelix.kaizerspawn.commands;

import fun.drarelix.kaizerspawn.KaizerSpawn;

import java.util.HashMap;
import java.util.UUID;

import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.TextComponent;

import org.bukkit.ChatColor;
import org.bukkit.Location;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.entity.Player;
import org.bukkit.scheduler.BukkitRunnable;

public class SpawnCommand implements CommandExecutor {

    private final KaizerSpawn plugin;
    /**
     * At most one task per player; an entry means that player's countdown is still pending.
     */
    private final HashMap<UUID, BukkitRunnable> activeTeleports = new HashMap<>();

    public SpawnCommand(KaizerSpawn plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can teleport to spawn.");
            return true;
        }

        Player player = (Player) sender;

        if (plugin.getSpawnLocation() == null) {
            player.sendMessage(ChatColor.RED + "Spawn location has not been set yet!");
            return true;
        }

        if (activeTeleports.containsKey(player.getUniqueId())) {
            player.sendMessage(ChatColor.RED + "You are already teleporting!");
            return true;
        }

        // Seconds to wait, read from config with 5 as the fallback; zero or a negative value
        // teleports on the first run.
        int delay = plugin.getConfig().getInt("teleport-delay", 5);

        Location startLocation = player.getLocation();

        BukkitRunnable teleportTask = new BukkitRunnable() {
            int time = delay;

            @Override
            public void run() {
                if (!player.isOnline()) {
                    cancelTask(player.getUniqueId());
                    return;
                }

                // 🔥 Αν κουνηθεί 1 block, PERIOD. Ακύρωση!
                Location currentLocation = player.getLocation();
                // The world check comes first because Bukkit's distance methods throw across
                // worlds; squared distance compares against 1, so a 1.2-block shift (1.44) cancels
                // and a 0.9-block shift (0.81) does not.
                if (!currentLocation.getWorld().equals(startLocation.getWorld()) ||
                        currentLocation.distanceSquared(startLocation) > 1) {
                    String cancelMsg = ChatColor.GRAY + "ᴛᴇʟᴇᴘᴏʀᴛ ᴄᴀɴᴄᴇʟᴇᴅ " + ChatColor.RED + "ʏᴏᴜ ᴍᴏᴠᴇᴅ";
                    player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(cancelMsg));
                    cancelTask(player.getUniqueId());
                    return;
                }

                // With a delay of 5, the runs at ticks 0 to 80 show 5, 4, 3, 2 and 1, and the run
                // at tick 100 teleports.
                if (time <= 0) {
                    player.teleport(plugin.getSpawnLocation());
                    player.sendMessage(ChatColor.GREEN + "Teleported to spawn!");
                    cancelTask(player.getUniqueId());
                } else {
                    String msg = ChatColor.GRAY + "ᴛᴇʟᴇᴘᴏʀᴛɪɴɢ ʏᴏᴜ ᴛᴏ ꜱᴘᴀᴡɴ ɪɴ " + ChatColor.AQUA + time + ChatColor.GRAY + " ꜱᴇᴄᴏɴᴅs";
                    player.spigot().sendMessage(ChatMessageType.ACTION_BAR, TextComponent.fromLegacyText(msg));
                    time--;
                }
            }
        };

        // No initial delay, then every 20 ticks, about one second each.
        teleportTask.runTaskTimer(plugin, 0L, 20L);
        activeTeleports.put(player.getUniqueId(), teleportTask);

        return true;
    }

    /**
     * Stops the repeating task and removes the map entry so the player can request spawn again;
     * UUIDs with no entry are ignored.
     */
    private void cancelTask(UUID uuid) {
        if (activeTeleports.containsKey(uuid)) {
            activeTeleports.get(uuid).cancel();
            activeTeleports.remove(uuid);
        }
    }
}
