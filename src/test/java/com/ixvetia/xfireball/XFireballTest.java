/*
 * Runs the plugin on an in-process Server and checks launches, cooldown and config reload, each
 * through one string joining the player's fireballs, messages and remaining charges.
 */
package com.ixvetia.xfireball;

import static org.bukkit.event.block.Action.*;
import static org.junit.Assert.assertEquals;

import java.nio.file.*;

import org.bukkit.*;
import org.bukkit.entity.Player;
import org.bukkit.event.block.Action;
import org.bukkit.inventory.ItemStack;
import org.junit.Test;

public class XFireballTest {

    /**
     * Velocity 2.0 along the test player's fixed facing (0, 0, 1).
     */
    private static final String FIREBALL = "Fireball(velocity=Vector(x=0.0, y=0.0, z=2.0), incendiary=true, yield=1.0)";
    private final Server server = new Server();

    // Кликаем стаком из двух
    private String click(boolean op, String name, Action... actions) {
        // Fresh player each call, so earlier calls' cooldowns don't block it, as the launch test's
        // second launch shows.
        Player player = new Player(op, op ? GameMode.CREATIVE : GameMode.SURVIVAL);
        ItemStack item = new ItemStack(Material.FIRE_CHARGE, 2, name);
        for (Action action : actions) {
            server.click(player, action, item);
        }
        return "" + player.getFireballs() + player.getMessages() + item.getAmount();
    }

    @Test
    public void launch() {
        String launched = "[" + FIREBALL + "][]1";
        // Spaces, uppercase and colour codes in the name are tolerated; each launch uses one of
        // two charges.
        assertEquals(launched + launched, click(false, " §cFIREBALL ", RIGHT_CLICK_AIR) + click(false, "§cFireball", RIGHT_CLICK_BLOCK));
        assertEquals("[][]2[][]2", click(false, "§cFireball", LEFT_CLICK_AIR) + click(false, "Ice", RIGHT_CLICK_AIR));
    }

    @Test
    public void cooldown() {
        assertEquals("[" + FIREBALL + "][§cПодождите §e5 §cсекунд.]1", click(false, "§cFireball", RIGHT_CLICK_AIR, RIGHT_CLICK_AIR));
        // An op in creative mode launches twice with no wait and keeps both charges.
        assertEquals("[" + FIREBALL + ", " + FIREBALL + "][]2", click(true, "§cFireball", RIGHT_CLICK_AIR, RIGHT_CLICK_AIR));
    }

    @Test
    public void reload() throws Exception {
        Path config = Path.of("plugins/xFireball/config.yml");
        String text = Files.readString(config);
        Player player = new Player(false, GameMode.SURVIVAL);
        click(true, "§cFireball", RIGHT_CLICK_AIR);
        Files.writeString(config, text.replace("Blocks: true", "Blocks: false"));
        try {
            server.type(player, "/xfireball reload");
            // No argument returns false, so the usage is sent.
            server.type(player, "/xfireball");
            assertEquals("[§aКонфиг перезагружен., /xfireball reload]", player.getMessages().toString());
            // Only yield holds 1.0, so the replace expects yield 0.0 once Blocks is false.
            assertEquals("[" + FIREBALL.replace("1.0", "0.0") + "][]2", click(true, "§cFireball", RIGHT_CLICK_AIR));
        } finally {
            Files.writeString(config, text);
        }
    }
}
