// Stand-in for Bukkit's Player: a new survival player at spawn.
package org.bukkit.entity;

import org.bukkit.*;

public class Player {
    private final String name;
    private final long firstPlayed;
    private final boolean playedBefore;

    public Player(String name, long firstPlayed, boolean playedBefore) {
        this.name = name; this.firstPlayed = firstPlayed; this.playedBefore = playedBefore;
    }

    public String getName() { return name; }
    public World getWorld() { return Bukkit.getWorlds().get(0); }
    /**
     * Location, game mode, experience, health and food level are fixed values here, whatever
     * happens to the player.
     */
    public Location getLocation() { return new Location(0.5, 64, 0.5); }
    public GameMode getGameMode() { return GameMode.SURVIVAL; }
    public int getTotalExperience() { return 0; }
    public double getHealth() { return 20; }
    public int getFoodLevel() { return 20; }
    public long getFirstPlayed() { return firstPlayed; }
    public boolean hasPlayedBefore() { return playedBefore; }
}
