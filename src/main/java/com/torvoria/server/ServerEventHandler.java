/*
 * Pushes the server's current card conflict groups and item filter to each player at login, so the
 * client holds both from the start; only ServerPlayer entities are sent to.
 */
package com.torvoria.server;

import com.torvoria.network.PacketHandler;

import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

@Mod.EventBusSubscriber(modid = "item_slot")
public final class ServerEventHandler {

    private ServerEventHandler() {}

    @SubscribeEvent
    public static void onPlayerLogin(PlayerEvent.PlayerLoggedInEvent event) {
        if (event.getEntity() instanceof ServerPlayer player) {
            PacketHandler.syncConflictGroupsTo(player);
            PacketHandler.syncFilterTo(player);
        }
    }
}
