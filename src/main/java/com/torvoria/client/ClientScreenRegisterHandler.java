/*
 * Pairs the mod's item slot menu type with its client screen class during client setup. After
 * that, opening that menu on the client constructs an ItemSlotScreen.
 */
package com.torvoria.client;

import com.torvoria.menu.ModMenuTypes;
import com.torvoria.screen.ItemSlotScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

/**
 * Listens only on the physical client, because screen classes are absent on a dedicated server.
 */
@Mod.EventBusSubscriber(modid = "item_slot", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientScreenRegisterHandler {

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ClientScreenRegisterHandler() {}

    /**
     * ITEM_SLOT_MENU.get() is resolved inside the queued task, after registries are filled, rather
     * than when the class loads.
     */
    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread after parallel setup.
        event.enqueueWork(() -> MenuScreens.m_96206_(ModMenuTypes.ITEM_SLOT_MENU.get(), ItemSlotScreen::new));
    }
}
