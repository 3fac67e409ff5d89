// Stand-in for the Bukkit API.
package org.bukkit;

public record Location(World world, double x, double y, double z) {

    public World getWorld() {
        return world;
    }

    /**
     * Ignores worlds, unlike Bukkit, which throws for different worlds.
     */
    public double distanceSquared(Location o) {
        return (x - o.x) * (x - o.x) + (y - o.y) * (y - o.y) + (z - o.z) * (z - o.z);
    }
}
