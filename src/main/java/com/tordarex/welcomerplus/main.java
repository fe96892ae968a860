/*
 * Plugin entry point that writes the default config if absent and registers the listener and
 * command handler.
 */
package com.tordarex.welcomerplus;

import com.tordarex.welcomerplus.commands.reload;
import com.tordarex.welcomerplus.listeners.eventlisteners;

import org.bukkit.plugin.java.JavaPlugin;

public class main extends JavaPlugin {

    @Override
    public void onEnable() {
        // Must run before the listeners read config values on events.
        this.saveDefaultConfig();

        getServer().getPluginManager().registerEvents(new eventlisteners(this),this);
        getCommand("welcomerplus").setExecutor(new reload(this));
    }

    @Override
    public void onDisable() {
    }
}
