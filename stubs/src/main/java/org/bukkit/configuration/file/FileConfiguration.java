// Stand-in for Bukkit's FileConfiguration: a YAML file's top-level values.
package org.bukkit.configuration.file;

import java.io.*;
import java.util.Map;
import org.yaml.snakeyaml.Yaml;

public class FileConfiguration {
    private final Map<String, Object> values;

    public FileConfiguration(File file) {
        try (Reader in = new FileReader(file)) {
            values = new Yaml().load(in);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /**
     * Unlike Bukkit, dotted paths give null and non-string values throw here.
     */
    public String getString(String path) { return (String) values.get(path); }
    public boolean getBoolean(String path) { return Boolean.TRUE.equals(values.get(path)); }
}
