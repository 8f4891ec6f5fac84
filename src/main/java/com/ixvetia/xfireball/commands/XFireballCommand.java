/*
 * Executor for the plugin's command, which rereads the config and replies with its reload message.
 */
package com.ixvetia.xfireball.commands;

import com.ixvetia.xfireball.XFireball;
import com.ixvetia.xfireball.utils.ColorUtils;

import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;

public class XFireballCommand implements CommandExecutor {

    private final XFireball plugin;

    public XFireballCommand(XFireball plugin) {
        this.plugin = plugin;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        // Anything but reload as the first argument, in any case, returns false, so Bukkit sends
        // the usage.
        if (args.length == 0 || !args[0].equalsIgnoreCase("reload")) {
            return false;
        }

        // Перезагружаем конфиг
        plugin.reloadConfig();
        // Read after the reload, so an edited message shows at once.
        sender.sendMessage(ColorUtils.translate(plugin.getConfig()
                .getString("messages.reload", "&aКонфиг перезагружен.")));
        return true;
    }
}
