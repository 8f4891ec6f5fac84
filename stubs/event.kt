// Bukkit stand-in: events.
package org.bukkit.event

annotation class EventHandler

interface Listener
