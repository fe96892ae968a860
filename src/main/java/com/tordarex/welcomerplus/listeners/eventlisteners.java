/*
 * Builds custom join and quit broadcast messages from the plugin's configuration. Each handler
 * gathers player details (name, world, game mode, experience, health, food, position) and a count
 * derived from the first world's playerdata folder, turns them into strings, substitutes them for
 * brace placeholders in a configured template, and converts '&' color codes. The handler only
 * overrides the event's message when the "enabled" setting is true. Config values are read on
 * every event, so no state is kept between calls besides the plugin reference.
 */
package com.tordarex.welcomerplus.listeners;

import com.tordarex.welcomerplus.main;

import java.io.File;

import net.md_5.bungee.api.ChatColor;

import org.bukkit.Bukkit;
import org.bukkit.GameMode;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.player.PlayerJoinEvent;
import org.bukkit.event.player.PlayerQuitEvent;

public class eventlisteners implements Listener {

    /**
     * Held only to reach the plugin's configuration on each event.
     */
    private main plugin;

    public eventlisteners(main Main) {
        this.plugin = Main;
    }

    @EventHandler
    public void onJoin(PlayerJoinEvent e) {
        /* placehoder section */
        //player name
        Player player = e.getPlayer();

        //number of joins
        int playercount = new File(Bukkit.getWorlds().get(0).getWorldFolder(), "playerdata").list().length;

        // The number of entries in playerdata is halved with floor division, so 11 entries give
        // "5" and 10 entries also give "5".
        String finalcount = String.valueOf(Math.floorDiv(playercount, 2));

        //config data and location data
        boolean enabled = plugin.getConfig().getBoolean("enabled");
        // Coordinates are floored but stay Double, so an X of 12.7 becomes "12.0" and -3.2 becomes
        // "-4.0" in the message.
        Double locx = Math.floor(player.getLocation().getX());
        String locx2 = String.valueOf(locx);
        Double locy = Math.floor(player.getLocation().getY());
        String locy2 = String.valueOf(locy);
        Double locz = Math.floor(player.getLocation().getZ());
        String locz2 = String.valueOf(locz);

        //additional info
        GameMode gm = player.getGameMode();
        // An enum converted with valueOf yields its constant name, such as "SURVIVAL".
        String gm2 = String.valueOf(gm);

        int te = player.getTotalExperience();
        String te2 = String.valueOf(te);

        Double health = player.getHealth();
        // Health is a double, so full health prints with a decimal, for example "20.0".
        String health2 = String.valueOf(health);

        int food = player.getFoodLevel();
        String food2 = String.valueOf(food);

        //rewriting config data for message placeholders
        String joinmessage =
                plugin.getConfig().getString("join-message")
                        .replace("{PLAYER}", player.getName())
                        .replace("{JOINS}", finalcount)
                        .replace("{WORLD}", player.getWorld().getName())
                        .replace("{GAMEMODE}", gm2)
                        .replace("{XP}", te2)
                        .replace("{HEALTH}", health2)
                        .replace("{FOOD}", food2)
                        .replace("{NL}", "\n")
                        .replace("{X}", locx2)
                        .replace("{Y}", locy2)
                        .replace("{Z}", locz2);

        // Turns '&' followed by a color or format code into the section-sign form Minecraft
        // renders, so "&aHi" shows as green "Hi".
        String joinmessage2 = ChatColor.translateAlternateColorCodes('&',joinmessage);

        String firstjoinmessage =
                plugin.getConfig().getString("first-join-message")
                        .replace("{PLAYER}",player.getName())
                        .replace("{JOINS}", finalcount)
                        .replace("{WORLD}",player.getWorld().getName())
                        .replace("{GAMEMODE}", gm2)
                        .replace("{XP}", te2)
                        .replace("{HEALTH}", health2)
                        .replace("{FOOD}", food2)
                        .replace("{NL}", "\n")
                        .replace("{X}", locx2)
                        .replace("{Y}", locy2)
                        .replace("{Z}", locz2);

        // Both templates are built on every join even though only one of them can be used.
        String firstjoinmessage2 = ChatColor.translateAlternateColorCodes('&',firstjoinmessage);

        // When disabled, the event keeps whatever join message it already had.
        if (enabled) {
            // The first-join template is chosen only for players the server has no record of
            // having played before.
            if (player.hasPlayedBefore()) {
                e.setJoinMessage(joinmessage2);
            }
            else {
                e.setJoinMessage(firstjoinmessage2);
            }
        }
    }

    @EventHandler
    public void onQuit (PlayerQuitEvent e) {
        //player name
        Player player = e.getPlayer();

        //player count
        int playercount = new File(Bukkit.getWorlds().get(0).getWorldFolder(), "playerdata").list().length;

        // Same halved playerdata count as on join, so {JOINS} means the same thing in both
        // messages.
        String finalcount = String.valueOf(Math.floorDiv(playercount, 2));

        //location data
        Double locx = player.getLocation().getX();
        // Unlike the join handler, quit coordinates are not floored, so an X of 12.7 appears as
        // "12.7".
        String locx2 = String.valueOf(locx);
        Double locy = player.getLocation().getY();
        String locy2 = String.valueOf(locy);
        Double locz = player.getLocation().getZ();
        String locz2 = String.valueOf(locz);

        //additional info
        GameMode gm = player.getGameMode();
        String gm2 = String.valueOf(gm);

        int te = player.getTotalExperience();
        String te2 = String.valueOf(te);

        Double health = player.getHealth();
        String health2 = String.valueOf(health);

        int food = player.getFoodLevel();
        String food2 = String.valueOf(food);

        boolean enabled = plugin.getConfig().getBoolean("enabled");

        // rewriting config data for message placeholders
        String leave =
                plugin.getConfig().getString("leave-message")
                        .replace("{PLAYER}", player.getName())
                        .replace("{JOINS}", finalcount)
                        .replace("{WORLD}", player.getWorld().getName())
                        .replace("{GAMEMODE}", gm2)
                        .replace("{XP}", te2)
                        .replace("{HEALTH}", health2)
                        .replace("{FOOD}", food2)
                        .replace("{NL}", "\n")
                        .replace("{X}", locx2)
                        .replace("{Y}", locy2)
                        .replace("{Z}", locz2);
        // Color codes are translated after the placeholders are replaced, so '&' codes that arrive
        // through substituted values are converted too.
        String leave2 = ChatColor.translateAlternateColorCodes('&',leave);

        if (enabled) {
            // When disabled, the quit message is left as the event already had it.
            e.setQuitMessage(leave2);
        }
    }
}
