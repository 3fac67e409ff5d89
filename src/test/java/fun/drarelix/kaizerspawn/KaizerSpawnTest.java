/*
 * Replays console lines against a fresh Server loaded from a temporary folder whose config.yml
 * puts spawn at x 9, then checks each player's x, which starts at 0.
 */
package fun.drarelix.kaizerspawn;

import static org.junit.Assert.assertEquals;

import java.nio.file.Files;
import org.bukkit.Server;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class KaizerSpawnTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();
    private Server server;

    private void start() throws Exception {
        Files.writeString(folder.getRoot().toPath().resolve("config.yml"), "spawn: {world: world, x: 9, y: 64, z: 0}");
        server = new Server();
        server.load(folder.getRoot());
    }

    private void assertXAfter(String line, double x) {
        server.run(line);
        assertEquals(x, server.players.get(line.split(" ")[0]).getLocation().x(), 0);
    }

    @Test
    public void spawnTeleportsAfterCountdownUnlessMoved() throws Exception {
        start();
        server.run("alice /spawn");
        // Still 0 after 5 seconds and 9 after 6, so the countdown ends in the sixth second.
        assertXAfter("alice wait 5", 0);
        assertXAfter("alice wait 1", 9);
        server.run("alice /spawn");
        server.run("alice move world 7 64 0");
        assertXAfter("alice wait 6", 7);
    }

    @Test
    public void joinTeleportsUnlessTurnedOff() throws Exception {
        start();
        assertXAfter("bob join", 9);
        server.run("bob /ks rejointp false");
        // A new Server reloads from the same folder, so the setting must persist on disk.
        start();
        assertXAfter("bob join", 0);
    }
}
