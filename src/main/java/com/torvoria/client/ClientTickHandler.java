/*
 * Polls the open-slot key once per client tick, at its end phase, and sends the server one open
 * request for each queued click found while no screen is open.
 */
package com.torvoria.client;

import com.torvoria.network.PacketHandler;
import com.torvoria.network.ServerboundOpenSlotPacket;

import net.minecraft.client.Minecraft;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;

/**
 * Asks the server to open the card slots when OPEN_SLOT_KEY is clicked while no screen is open.
 */
@Mod.EventBusSubscriber(modid = "item_slot", value = Dist.CLIENT)
public final class ClientTickHandler {

    private ClientTickHandler() {}

    @SubscribeEvent
    public static void onClientTick(TickEvent.ClientTickEvent event) {
        if (event.phase != TickEvent.Phase.END) return;
        // Each call consumes one click, so clicks taken while a screen is open are dropped, not
        // saved for later.
        while (ClientKeybindHandler.OPEN_SLOT_KEY.m_90859_()) {
            if (Minecraft.m_91087_().f_91080_ == null) {
                PacketHandler.sendToServer(new ServerboundOpenSlotPacket());
            }
        }
    }
}
