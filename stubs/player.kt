// Bukkit stand-in: the click event.
package org.bukkit.event.player

import org.bukkit.entity.Player
import org.bukkit.event.block.Action
import org.bukkit.inventory.ItemStack

/**
 * Unlike Bukkit: no clicked block or hand.
 */
class PlayerInteractEvent(val player: Player, val action: Action, val item: ItemStack?) { var isCancelled = false }
