// Bukkit stand-in: an item stack, which is its own meta.
package org.bukkit.inventory

import org.bukkit.Material

class ItemStack(val type: Material, var amount: Int, val displayName: String?) {
    val itemMeta get() = this

    fun hasDisplayName() = displayName != null
}
