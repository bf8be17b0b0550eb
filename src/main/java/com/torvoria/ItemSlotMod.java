/*
 * Constructs the mod under Forge: the menu types join the mod event bus, the common config spec is
 * registered, and the packet channel is set up, all in the constructor Forge calls at load.
 */
package com.torvoria;

import com.torvoria.config.ItemSlotConfig;
import com.torvoria.menu.ModMenuTypes;
import com.torvoria.network.PacketHandler;

import net.minecraftforge.fml.ModLoadingContext;
import net.minecraftforge.fml.common.Mod;
import net.minecraftforge.fml.config.ModConfig;
import net.minecraftforge.fml.javafmlmod.FMLJavaModLoadingContext;

/**
 * The mod's entry point, constructed by Forge.
 */
@Mod("item_slot")
public final class ItemSlotMod {

    public ItemSlotMod() {
        ModMenuTypes.MENUS.register(FMLJavaModLoadingContext.get().getModEventBus());
        ModLoadingContext.get().registerConfig(ModConfig.Type.COMMON, ItemSlotConfig.COMMON_SPEC);
        PacketHandler.init();
    }
}
