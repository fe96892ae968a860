/*
 * Loads the compiled plugin from target/classes into a Server rooted in a temporary folder, joins
 * and quits players, switches the config off and reloads it, then checks every console line in
 * order.
 */
package com.tordarex.welcomerplus;

import static org.junit.Assert.assertEquals;

import java.io.File;
import java.nio.file.*;
import java.util.*;
import org.bukkit.Server;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

public class mainTest {
    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void messagesFollowConfigAndReload() throws Exception {
        List<String> said = new ArrayList<>();
        Server server = new Server(folder.getRoot(), said::add);
        server.load(new File("target/classes"));
        server.join("Steve");
        // The first quit writes Steve's playerdata file, so the second join treats him as a
        // returning player.
        server.quit("Steve");
        server.join("Steve");
        Path config = Path.of(folder.getRoot() + "/plugins/WelcomerPlus/config.yml");
        // Editing the file on disk changes nothing by itself; the messages only follow it after
        // the reload below.
        Files.writeString(config, Files.readString(config).replace("enabled: true", "enabled: false"));
        // With no arguments the reload executor returns false, so the command's usage line is the
        // expected output here.
        server.dispatch("welcomerplus");
        server.dispatch("welcomerplus reload");
        server.join("Alex");
        server.quit("Alex");
        assertEquals(List.of("\u00a7dWelcome Steve!\n\u00a77SURVIVAL, health 20.0", "\u00a7eSteve left at 0.5 64.0 0.5",
                "\u00a7eSteve joined world at 0.0 64.0 0.0", "/welcomerplus reload",
                "WelcomerPlus config reloaded.", "\u00a7eAlex joined the game", "\u00a7eAlex left the game"), said);
    }
}
