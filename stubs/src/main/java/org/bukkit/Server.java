// Stand-in for a Minecraft server: one world, plugins/*.jar and a console.
package org.bukkit;

import java.io.File;
import java.net.*;
import java.nio.file.*;
import java.util.*;
import net.md_5.bungee.api.ChatColor;
import org.bukkit.command.*;
import org.bukkit.entity.Player;
import org.bukkit.event.player.*;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.yaml.snakeyaml.Yaml;

public class Server {
    private final File folder;
    private final CommandSender console;
    private final PluginManager pluginManager = new PluginManager();
    private final Map<String, Command> commands = new HashMap<>();
    private final Map<String, Player> online = new HashMap<>();

    public Server(File folder, CommandSender console) {
        this.folder = folder;
        this.console = console;
        Bukkit.worlds = List.of(new World("world", new File(folder, "world")));
        new File(folder, "world/playerdata").mkdirs();
    }

    public PluginManager getPluginManager() { return pluginManager; }
    public Command getPluginCommand(String name) { return commands.get(name); }

    public void load(File jar) throws Exception {
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        // Only main, name and each command's usage are read from plugin.yml; Bukkit also reads
        // aliases, permissions and dependencies.
        Map<String, Object> yml = new Yaml().load(loader.findResource("plugin.yml").openStream());
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) yml.get("main")).getConstructor().newInstance();
        ((Map<String, Map<String, String>>) yml.get("commands")).forEach((name, c) -> commands.put(name, new Command(c.get("usage"))));
        plugin.init(this, new File(folder, "plugins/" + yml.get("name")));
        plugin.onEnable();
    }

    private Path data(String name) { return Path.of(folder + "/world/playerdata/" + name + ".dat"); }

    public void join(String name) throws Exception {
        boolean before = Files.exists(data(name));
        Player player = new Player(name, before ? Long.parseLong(Files.readString(data(name))) : System.currentTimeMillis(), before);
        online.put(name, player);
        PlayerJoinEvent event = new PlayerJoinEvent(player, ChatColor.YELLOW + name + " joined the game");
        pluginManager.callEvent(event);
        // Sent only to the console, even when a listener set it to null; Bukkit broadcasts the
        // message and skips a null one.
        console.sendMessage(event.getJoinMessage());
    }

    public void quit(String name) throws Exception {
        Player player = online.remove(name);
        if (player != null) {
            PlayerQuitEvent event = new PlayerQuitEvent(player, ChatColor.YELLOW + name + " left the game");
            pluginManager.callEvent(event);
            console.sendMessage(event.getQuitMessage());
            if (Files.exists(data(name))) {
                Files.move(data(name), Path.of(data(name) + "_old"), StandardCopyOption.REPLACE_EXISTING);
            }
            // The first-played time is stored as decimal text, not as the NBT a real server
            // writes.
            Files.writeString(data(name), "" + player.getFirstPlayed());
        }
    }

    public void dispatch(String line) {
        String[] words = line.trim().split(" +");
        Command command = commands.get(words[0]);
        if (command == null) {
            console.sendMessage("Unknown command");
        } else {
            command.execute(console, words[0], Arrays.copyOfRange(words, 1, words.length));
        }
    }

    public static void main(String[] args) throws Exception {
        Server server = new Server(new File("."), System.out::println);
        for (File jar : new File("plugins").listFiles((dir, name) -> name.endsWith(".jar"))) {
            server.load(jar);
        }
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            String line = in.nextLine();
            if (line.startsWith("join ")) {
                server.join(line.substring(5));
            } else if (line.startsWith("quit ")) {
                server.quit(line.substring(5));
            } else {
                server.dispatch(line);
            }
        }
    }
}
