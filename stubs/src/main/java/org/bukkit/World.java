// Stand-in for Bukkit's World.
package org.bukkit;

import java.io.File;

/**
 * Bukkit's World is an interface; here it is a class holding only a name and folder.
 */
public class World {
    private final String name;
    private final File folder;

    public World(String name, File folder) { this.name = name; this.folder = folder; }

    public String getName() { return name; }
    public File getWorldFolder() { return folder; }
}
