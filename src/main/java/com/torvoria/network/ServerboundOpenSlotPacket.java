/*
 * Handles the client's request to open the item slot menu: on the server thread it checks the
 * sender's held stack, pushes fresh conflict-group and filter data, then opens ItemSlotMenu for
 * that stack and its hotbar slot.
 */
package com.torvoria.network;

import com.torvoria.config.ItemSlotFilter;
import com.torvoria.menu.ItemSlotMenu;

import java.util.function.Supplier;

import net.minecraft.network.chat.Component;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.MenuProvider;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.network.NetworkHooks;

public final class ServerboundOpenSlotPacket {

    public static void handle(ServerboundOpenSlotPacket msg, Supplier<NetworkEvent.Context> ctx) {
        // The work is queued onto the main thread instead of running on the network thread that
        // delivers the packet, because it reads and changes player state.
        ctx.get().enqueueWork(() -> {
            ServerPlayer player = ctx.get().getSender();
            if (player == null) return;
            ItemStack heldItem = player.m_21205_();
            if (heldItem.m_41619_()) return;
            if (!ItemSlotFilter.isItemAllowed(heldItem)) return;

            // Syncing first gives the client screen the same conflict groups and filter that the
            // server uses for this menu.
            PacketHandler.syncConflictGroupsTo(player);
            PacketHandler.syncFilterTo(player);

            int heldSlotIndex = player.m_150109_().f_35977_;

            MenuProvider provider = new MenuProvider() {
                @Override
                public Component m_5446_() {
                    return Component.m_237115_("container.item_slot");
                }

                @Override
                public AbstractContainerMenu m_7208_(int windowId, Inventory inv, Player viewer) {
                    return new ItemSlotMenu(windowId, inv, heldItem, heldSlotIndex);
                }
            };

            // Writes the slot index, then the stack; ModMenuTypes reads them back in this order to
            // build the client menu.
            NetworkHooks.openScreen(player, provider, buf -> {
                buf.writeInt(heldSlotIndex);
                buf.m_130055_(heldItem);
            });
        });
        ctx.get().setPacketHandled(true);
    }
}
