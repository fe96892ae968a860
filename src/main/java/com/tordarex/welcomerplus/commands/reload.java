/*
 * Runs the plugin's reload subcommand: it rereads config.yml through the plugin and confirms to
 * the sender, and any other arguments return false so the command's usage is shown instead.
 */
package com.tordarex.welcomerplus.commands;

import com.tordarex.welcomerplus.main;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class reload implements CommandExecutor {

    private main plugin;

    public reload(main Main) {
        this.plugin = Main;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Matched case-insensitively, and only as the sole argument, so "reload now" returns
        // false.
        if (args.length == 1 && args[0].equalsIgnoreCase("reload")) {
            plugin.reloadConfig();
            sender.sendMessage("WelcomerPlus config reloaded.");
            return true;
        }
        return false;
    }
}
