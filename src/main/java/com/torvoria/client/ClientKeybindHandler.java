/*
 * Defines one client-side key mapping, bound to G by default and placed in its own controls
 * category. Forge receives it when the mod event bus fires RegisterKeyMappingsEvent. Code that
 * checks the key has to use this same static OPEN_SLOT_KEY instance.
 */
package com.torvoria.client;

import com.mojang.blaze3d.platform.InputConstants;

import net.minecraft.client.KeyMapping;
import net.minecraftforge.api.distmarker.Dist;
import net.minecraftforge.client.event.RegisterKeyMappingsEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.common.Mod;
import org.lwjgl.glfw.GLFW;

/**
 * Registers the mod's key mappings.
 */
@Mod.EventBusSubscriber(modid = "item_slot", bus = Mod.EventBusSubscriber.Bus.MOD, value = Dist.CLIENT)
public final class ClientKeybindHandler {

    /** Default key: G; rebindable in the vanilla controls screen. */
    public static final KeyMapping OPEN_SLOT_KEY = new KeyMapping(
        "key.item_slot.open",
        InputConstants.Type.KEYSYM,
        GLFW.GLFW_KEY_G,
        "key.item_slot.category"
    );

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ClientKeybindHandler() {}

    @SubscribeEvent
    public static void registerKeys(RegisterKeyMappingsEvent event) {
        // Until this call runs, Forge's key-binding system does not know about the mapping.
        event.register(OPEN_SLOT_KEY);
    }
}
