/*
 * Lets a player switch their own teleport-to-spawn-on-join setting by writing a boolean under
 * rejoin-tp.<uuid> in the plugin's player data and saving it at once; the join listener reads that
 * same key.
 */
package fun.drarelix.kaizerspawn.commands;

import fun.drarelix.kaizerspawn.KaizerSpawn;

import org.bukkit.ChatColor;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.entity.Player;

public class KaizerCommand implements CommandExecutor {

    private final KaizerSpawn plugin;

    public KaizerCommand(KaizerSpawn plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {

        if (!(sender instanceof Player)) {
            sender.sendMessage("Only players can use this command.");
            return true;
        }

        Player player = (Player) sender;

        // Both the subcommand and the value are matched case-insensitively, so "RejoinTP" and
        // "FALSE" are accepted; arguments past the second are ignored.
        if (args.length < 2 || !args[0].equalsIgnoreCase("rejointp")) {
            player.sendMessage(ChatColor.RED + "Usage: /ks rejointp <true|false>");
            return true;
        }

        // The UUID, not the player name, keys the entry, so the setting survives name changes.
        String uuid = player.getUniqueId().toString();
        FileConfiguration data = plugin.getPlayerData();

        if (args[1].equalsIgnoreCase("false")) {
            data.set("rejoin-tp." + uuid, false);
            plugin.savePlayerData();
            player.sendMessage(ChatColor.GREEN + "You will no longer be teleported to spawn when joining.");

        } else if (args[1].equalsIgnoreCase("true")) {
            data.set("rejoin-tp." + uuid, true);
            plugin.savePlayerData();
            player.sendMessage(ChatColor.GREEN + "You will now be teleported to spawn when joining.");

        } else {
            player.sendMessage(ChatColor.RED + "Usage: /ks rejointp <true|false>");
        }

        // Returning true on every path, usage errors included, keeps Bukkit from sending its own
        // usage message.
        return true;
    }
}
