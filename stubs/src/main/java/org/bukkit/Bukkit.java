// Stand-in for Bukkit's static entry point.
package org.bukkit;

import java.util.List;

public final class Bukkit {
    static List<World> worlds;

    public static List<World> getWorlds() { return worlds; }
}
