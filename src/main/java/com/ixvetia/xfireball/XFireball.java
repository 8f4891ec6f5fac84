/*
 * Bukkit plugin entry point that, on enable, writes the default config if absent, binds the
 * xfireball command and registers the fireball listener, passing itself to both for config access.
 */
package com.ixvetia.xfireball;

import com.ixvetia.xfireball.commands.XFireballCommand;
import com.ixvetia.xfireball.listeners.FireballListener;

import org.bukkit.plugin.java.JavaPlugin;

public final class XFireball extends JavaPlugin {

    /**
     * Set only in onEnable, so getInstance returns null until the plugin is enabled.
     */
    private static XFireball instance;

    @Override
    public void onEnable() {
        instance = this;

        // Конфиг
        saveDefaultConfig();

        // Команда
        getCommand("xfireball").setExecutor(new XFireballCommand(this));

        // Лисенер
        getServer().getPluginManager().registerEvents(new FireballListener(this), this);

        // Логируем
        getLogger().info("xFireball by pluginauthor enabled!");
    }

    @Override
    public void onDisable() {
        getLogger().info("xFireball disabled.");
    }

    public static XFireball getInstance() {
        return instance;
    }
}
