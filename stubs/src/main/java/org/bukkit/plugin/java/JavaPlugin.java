// Stand-in for Bukkit's JavaPlugin.
package org.bukkit.plugin.java;

import java.io.*;
import java.nio.file.Files;
import org.bukkit.Server;
import org.bukkit.command.Command;
import org.bukkit.configuration.file.FileConfiguration;

public abstract class JavaPlugin {
    private Server server;
    private File folder;
    private FileConfiguration config;

    public final void init(Server server, File folder) {
        this.server = server;
        this.folder = folder;
    }

    public Server getServer() { return server; }
    public Command getCommand(String name) { return server.getPluginCommand(name); }
    /**
     * Unlike Bukkit, a missing config.yml throws here, and the jar's copy is not set as defaults.
     */
    public void reloadConfig() { config = new FileConfiguration(new File(folder, "config.yml")); }

    public FileConfiguration getConfig() {
        if (config == null) {
            reloadConfig();
        }
        return config;
    }

    public void saveDefaultConfig() {
        File file = new File(folder, "config.yml");
        folder.mkdirs();
        try (InputStream in = getClass().getClassLoader().getResourceAsStream("config.yml")) {
            if (!file.exists()) {
                Files.copy(in, file.toPath());
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    public void onEnable() {}
    public void onDisable() {}
}
