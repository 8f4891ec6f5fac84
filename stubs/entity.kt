// Bukkit stand-in: the player, who keeps what it got.
package org.bukkit.entity

import org.bukkit.*
import org.bukkit.command.CommandSender

class Player(val isOp: Boolean, val gameMode: GameMode) : CommandSender {
    val uniqueId = java.util.UUID.randomUUID()
    val location = Location(Vector(0.0, 0.0, 1.0))
    val messages = mutableListOf<String>()
    val fireballs = mutableListOf<Fireball>()

    override fun sendMessage(message: String) { messages += message }

    override fun hasPermission(name: String) = isOp

    /**
     * Ignores the type and sets no velocity, unlike Bukkit's launch.
     */
    fun launchProjectile(type: Class<Fireball>) = Fireball().also { fireballs += it }
}

data class Fireball(var velocity: Vector? = null, var incendiary: Boolean = false, var yield: Float = 0f) {
    fun setIsIncendiary(value: Boolean) { incendiary = value }
}
