/*
 * Sends the server's runtime whitelist and blacklist to a client as two string lists; decode must
 * read them in the order encode wrote them, whitelist first, and handle replaces the client's
 * entries on its main thread.
 */
package com.torvoria.network;

import com.torvoria.config.ItemSlotFilter;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries the server's runtime whitelist and blacklist; the client replaces its own with them.
 */
public record ClientboundSyncFilterPacket(List<String> whitelist, List<String> blacklist) {

    public static void encode(ClientboundSyncFilterPacket msg, FriendlyByteBuf buf) {
        buf.m_236828_(msg.whitelist, FriendlyByteBuf::m_130070_);
        buf.m_236828_(msg.blacklist, FriendlyByteBuf::m_130070_);
    }

    public static ClientboundSyncFilterPacket decode(FriendlyByteBuf buf) {
        // Java evaluates constructor arguments left to right, so the first list read becomes the
        // whitelist.
        return new ClientboundSyncFilterPacket(buf.m_236845_(FriendlyByteBuf::m_130277_), buf.m_236845_(FriendlyByteBuf::m_130277_));
    }

    public static void handle(ClientboundSyncFilterPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> ItemSlotFilter.setRuntimeEntries(msg.whitelist, msg.blacklist));
        ctx.get().setPacketHandled(true);
    }
}
