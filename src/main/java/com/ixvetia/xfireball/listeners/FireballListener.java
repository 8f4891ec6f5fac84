/*
 * Turns a right-click with a configured, named item into a launched fireball. For each interact
 * event, the listener checks the item's material and color-stripped name against config and then
 * cancels the default action. It then enforces an in-memory per-player cooldown unless the player
 * has the bypass permission, consumes one item outside creative mode, and configures the
 * projectile from config.
 */
package com.ixvetia.xfireball.listeners;

import com.ixvetia.xfireball.XFireball;
import com.ixvetia.xfireball.utils.ColorUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import org.bukkit.ChatColor;
import org.bukkit.GameMode;
import org.bukkit.Material;
import org.bukkit.entity.Fireball;
import org.bukkit.entity.Player;
import org.bukkit.event.EventHandler;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.ItemStack;

public class FireballListener implements Listener {

    private final XFireball plugin;
    private final Map<UUID, Long> cooldowns = new HashMap<>();

    public FireballListener(XFireball plugin) {
        this.plugin = plugin;
    }

    @EventHandler
    public void onPlayerInteract(PlayerInteractEvent event) {
        Player player = event.getPlayer();
        ItemStack item = event.getItem();

        // Проверка, предмет ли это
        if (item == null || item.getType() != Material.valueOf(plugin.getConfig().getString("item.material", "FIRE_CHARGE"))) {
            return;
        }

        // Получаем название из конфига и подготавливаем его для сравнения
        String requiredNameRaw = plugin.getConfig().getString("item.name", "&cFireball");
        String requiredNameColored = ColorUtils.translate(requiredNameRaw); // Преобразуем цвета
        // Both names are color-stripped, trimmed and compared ignoring case, so a configured
        // "&cFireball" matches an item named "fireball" in any color.
        String requiredNameClean = ChatColor.stripColor(requiredNameColored).trim(); // Убираем цвета и лишние пробелы

        // Получаем название предмета и убираем цвета
        String itemNameColored = item.getItemMeta().hasDisplayName() ? item.getItemMeta().getDisplayName() : "";
        String itemNameClean = ChatColor.stripColor(itemNameColored).trim(); // Убираем цвета и лишние пробелы

        // Сравнение после удаления лишних пробелов и цветовых кодов
        if (!itemNameClean.equalsIgnoreCase(requiredNameClean)) {
            return;
        }

        // Проверка на правый клик
        if (event.getAction() != Action.RIGHT_CLICK_AIR && event.getAction() != Action.RIGHT_CLICK_BLOCK) {
            return;
        }

        // Отменяем стандартное поведение
        event.setCancelled(true);

        // Проверка кулдауна
        if (!player.hasPermission("xfireball.bypasscooldown")) {
            long cooldownTime = plugin.getConfig().getLong("cooldown", 5) * 1000L;
            long lastUse = cooldowns.getOrDefault(player.getUniqueId(), 0L);
            long currentTime = System.currentTimeMillis();

            // With cooldown 5 the window is 5000 ms; a use 3200 ms after the last gives 1800 ms
            // left, shown as ceil(1.8) = 2 seconds. A player with no entry gets lastUse 0, so the
            // remaining time is negative.
            long remainingTime = cooldownTime - (currentTime - lastUse);
            if (remainingTime > 0) {
                long secondsLeft = (long) Math.ceil(remainingTime / 1000.0);
                player.sendMessage(ColorUtils.translate(plugin.getConfig()
                        .getString("messages.cooldown", "&cПодождите &e%time% &cсекунд.")
                        .replace("%time%", String.valueOf(secondsLeft))));
                return;
            }

            // The timestamp is stored only when a launch goes ahead, and bypassing players never
            // get an entry.
            cooldowns.put(player.getUniqueId(), currentTime);
        }

        // Удаляем предмет (если не в креативе)
        if (player.getGameMode() != GameMode.CREATIVE) {
            item.setAmount(item.getAmount() - 1);
        }

        // Запускаем файрбол
        Fireball fireball = player.launchProjectile(Fireball.class);
        fireball.setVelocity(player.getLocation().getDirection().multiply(plugin.getConfig().getDouble("projectile.speed", 2)));
        fireball.setIsIncendiary(plugin.getConfig().getBoolean("projectile.incendiary", true));
        // The destroyBlocks setting only switches the explosion yield between 1.0 and 0.0.
        fireball.setYield(plugin.getConfig().getBoolean("projectile.destroyBlocks", true) ? 1.0F : 0.0F);
    }
}
