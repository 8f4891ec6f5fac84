/*
 * Colours config text for chat; the reload command runs its message through it.
 */
package com.ixvetia.xfireball.utils;

import org.bukkit.ChatColor;

public final class ColorUtils {

    // Переводим & в цветовые коды
    public static String translate(String text) {
        return ChatColor.translateAlternateColorCodes('&', text);
    }
}
