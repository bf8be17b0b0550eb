/*
 * Sends the server's runtime conflict groups to a client: encode writes the list of strings,
 * decode reads it back in the same order, and handle queues the replacement of the client's
 * runtime groups onto the main thread.
 */
package com.torvoria.network;

import com.torvoria.util.CardConflictChecker;

import java.util.List;
import java.util.function.Supplier;

import net.minecraft.network.FriendlyByteBuf;
import net.minecraftforge.network.NetworkEvent;

/**
 * Carries the server's runtime conflict groups; the client replaces its own with them.
 */
public record ClientboundSyncConflictGroupsPacket(List<String> groups) {

    public static void encode(ClientboundSyncConflictGroupsPacket msg, FriendlyByteBuf buf) {
        buf.m_236828_(msg.groups, FriendlyByteBuf::m_130070_);
    }

    public static ClientboundSyncConflictGroupsPacket decode(FriendlyByteBuf buf) {
        return new ClientboundSyncConflictGroupsPacket(buf.m_236845_(FriendlyByteBuf::m_130277_));
    }

    public static void handle(ClientboundSyncConflictGroupsPacket msg, Supplier<NetworkEvent.Context> ctx) {
        ctx.get().enqueueWork(() -> CardConflictChecker.setRuntimeGroups(msg.groups));
        // The packet is marked handled at once; the queued work runs later.
        ctx.get().setPacketHandled(true);
    }
}
