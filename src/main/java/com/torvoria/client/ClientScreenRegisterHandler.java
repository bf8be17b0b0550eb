package com.torvoria.client;

import com.torvoria.menu.ItemSlotMenu;
import com.torvoria.menu.ModMenuTypes;
import com.torvoria.screen.ItemSlotScreen;

import net.minecraft.client.gui.screens.MenuScreens;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.MenuType;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.event.lifecycle.FMLClientSetupEvent;

@Mod.EventBusSubscriber(modid = "item_slot", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientScreenRegisterHandler {

    private ClientScreenRegisterHandler() {}

    @SubscribeEvent
    public static void onClientSetup(FMLClientSetupEvent event) {
        // enqueueWork defers the registration to the main thread after parallel setup. The
        // factory's cast to ItemSlotMenu throws if this menu type ever produces another menu
        // class.
        event.enqueueWork(() -> MenuScreens.m_96206_(
            (MenuType) ModMenuTypes.ITEM_SLOT_MENU.get(),
            (AbstractContainerMenu menu, Inventory playerInv, Component title) ->
                new ItemSlotScreen((ItemSlotMenu) menu, playerInv, title)
        ));
    }
}
