// Bukkit stand-in: the server, and an example run of its part.
package org.bukkit

import org.apache.commons.configuration2.YAMLConfiguration
import org.bukkit.entity.Player
import org.bukkit.event.*
import org.bukkit.event.block.Action
import org.bukkit.event.player.PlayerInteractEvent
import org.bukkit.inventory.ItemStack
import org.bukkit.plugin.java.JavaPlugin

enum class GameMode { SURVIVAL, CREATIVE }

enum class Material { FIRE_CHARGE }

data class Vector(val x: Double, val y: Double, val z: Double) {
    /**
     * Returns a new vector; Bukkit's multiply scales this one in place.
     */
    fun multiply(m: Double) = Vector(x * m, y * m, z * m)
}

class Location(val direction: Vector)

object ChatColor {
    @JvmStatic fun stripColor(text: String) = text.replace(Regex("(?i)§[0-9a-fk-or]"), "")
    /**
     * Keeps the code letter's case; Bukkit lowercases it.
     */
    @JvmStatic fun translateAlternateColorCodes(code: Char, text: String) = text.replace(Regex("(?i)$code(?=[0-9a-fk-or])"), "§")
}

fun yaml(text: String) = YAMLConfiguration().apply { read(text.reader()) }

class Server {
    val pluginManager get() = this
    val description = yaml(javaClass.getResource("/plugin.yml")!!.readText())
    private val listeners = mutableListOf<Listener>()
    val plugin = Class.forName(description.getString("main")).getDeclaredConstructor().newInstance() as JavaPlugin

    init {
        plugin.server = this
        plugin.onEnable()
    }

    fun registerEvents(listener: Listener, plugin: JavaPlugin) { listeners += listener }

    fun click(player: Player, action: Action, item: ItemStack) {
        val event = PlayerInteractEvent(player, action, item.takeIf { it.amount > 0 })
        // Unlike Bukkit, every @EventHandler method of every listener gets each event, whatever
        // type it takes.
        for (listener in listeners) for (method in listener.javaClass.methods)
            if (method.isAnnotationPresent(EventHandler::class.java)) method.invoke(listener, event)
    }

    fun type(player: Player, line: String) {
        val words = line.removePrefix("/").split(" ")
        val command = plugin.getCommand(words[0])
        if (!command.executor.onCommand(player, command, words[0], words.drop(1).toTypedArray())) player.sendMessage(command.usage)
    }
}

fun main() {
    val server = Server()
    val player = Player(false, GameMode.SURVIVAL)
    val item = ItemStack(Material.FIRE_CHARGE, 2, "§cFireball")
    repeat(2) { server.click(player, Action.RIGHT_CLICK_AIR, item) }
    server.type(player, "/xfireball reload")
    println("${player.fireballs}\n${player.messages}\nItems left: ${item.amount}")
    server.plugin.onDisable()
}
