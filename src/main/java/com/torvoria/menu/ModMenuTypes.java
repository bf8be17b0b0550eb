/*
 * Registers the item_slot menu type through a deferred register, with a client-side factory that
 * rebuilds ItemSlotMenu from the extra data the server sends when the menu opens.
 */
package com.torvoria.menu;

import net.minecraft.world.inventory.MenuType;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.extensions.IForgeMenuType;
import net.minecraftforge.registries.DeferredRegister;
import net.minecraftforge.registries.ForgeRegistries;
import net.minecraftforge.registries.RegistryObject;

public final class ModMenuTypes {

    public static final DeferredRegister<MenuType<?>> MENUS =
            DeferredRegister.create(ForgeRegistries.MENU_TYPES, "item_slot");

    public static final RegistryObject<MenuType<ItemSlotMenu>> ITEM_SLOT_MENU =
            MENUS.register("item_slot", () -> IForgeMenuType.create((windowId, inv, buf) -> {
                // The slot index is read before the stack, in the same order
                // ServerboundOpenSlotPacket writes them; swapping either side would corrupt both
                // values.
                int heldSlotIndex = buf.readInt();
                ItemStack heldItem = buf.m_130267_();
                return new ItemSlotMenu(windowId, inv, heldItem, heldSlotIndex);
            }));

    private ModMenuTypes() {}
}
