// Stand-in for the Bukkit API: run on the server's ticks.
package org.bukkit.scheduler;

import java.util.List;
import org.bukkit.plugin.java.JavaPlugin;

public abstract class BukkitRunnable implements Runnable {
    private List<BukkitRunnable> tasks;
    private long wait;
    private long period;

    /**
     * Scheduling twice adds the task twice here, where Bukkit throws.
     */
    public void runTaskTimer(JavaPlugin plugin, long delay, long period) {
        tasks = plugin.getServer().tasks;
        wait = Math.max(1, delay);
        this.period = period;
        tasks.add(this);
    }

    public void cancel() {
        tasks.remove(this);
    }

    public void tick() {
        if (--wait == 0) {
            wait = period;
            run();
        }
    }
}
