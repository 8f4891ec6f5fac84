// Bukkit stand-in: the plugin base class.
package org.bukkit.plugin.java

import org.apache.commons.configuration2.YAMLConfiguration
import org.bukkit.Server
import org.bukkit.command.Command
import org.bukkit.yaml

abstract class JavaPlugin {
    lateinit var server: Server
    private val name get() = server.description.getString("name")
    private val file get() = java.io.File("plugins/$name/config.yml")
    private var config: YAMLConfiguration? = null
    private val commands = HashMap<String, Command>()
    val logger get() = java.util.logging.Logger.getLogger(name)

    open fun onEnable() {}

    open fun onDisable() {}

    fun saveDefaultConfig() {
        if (file.exists()) return
        file.parentFile.mkdirs()
        file.writeBytes(javaClass.getResource("/config.yml")!!.readBytes())
    }

    fun getConfig() = config ?: reloadConfig()

    /**
     * No bundled-config defaults, unlike Bukkit.
     */
    fun reloadConfig() = yaml(file.readText()).also { config = it }

    /**
     * Unlisted names still get a command; Bukkit gives null.
     */
    fun getCommand(name: String) =
        commands.getOrPut(name) { Command(server.description.getString("commands.$name.usage")) }
}
