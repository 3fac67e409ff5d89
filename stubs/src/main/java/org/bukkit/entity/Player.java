// Stand-in for the Bukkit API: a player who prints what they are shown.
package org.bukkit.entity;

import java.util.UUID;
import net.md_5.bungee.api.ChatMessageType;
import net.md_5.bungee.api.chat.BaseComponent;
import org.bukkit.Location;
import org.bukkit.World;
import org.bukkit.command.CommandSender;

public class Player implements CommandSender {
    private final String name;
    private Location location = new Location(new World("world"), 0, 64, 0);

    public Player(String name) {
        this.name = name;
    }

    public UUID getUniqueId() {
        // Derived from the name here, not the account's id.
        return UUID.nameUUIDFromBytes(name.getBytes());
    }

    public Location getLocation() {
        return location;
    }

    public void teleport(Location location) {
        this.location = location;
        System.out.println(name + " is at " + location);
    }

    public boolean isOnline() {
        // Always true here, even for players who never joined.
        return true;
    }

    @Override
    public void sendMessage(String message) {
        System.out.println(name + ": " + message);
    }

    public Player spigot() {
        return this;
    }

    public void sendMessage(ChatMessageType type, BaseComponent... components) {
        System.out.println(name + " [" + type + "]: " + BaseComponent.toPlainText(components));
    }
}
