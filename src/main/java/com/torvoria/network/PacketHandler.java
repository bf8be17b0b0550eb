/*
 * Owns the mod's single network channel: init registers one serverbound open request and two
 * clientbound sync messages, and the helpers send the current conflict groups or item filter to
 * one player. init must run before any send, since the channel does not know a message class until
 * it is registered.
 */
package com.torvoria.network;

import com.torvoria.config.ItemSlotFilter;
import com.torvoria.util.CardConflictChecker;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraftforge.network.NetworkDirection;
import net.minecraftforge.network.NetworkRegistry;
import net.minecraftforge.network.simple.SimpleChannel;

public final class PacketHandler {

    private static final String PROTOCOL_VERSION = "1";
    /**
     * Both the client and server checks accept only the exact string "1", so a peer with any other
     * protocol version is refused.
     */
    private static final SimpleChannel CHANNEL = NetworkRegistry.newSimpleChannel(
            new ResourceLocation("item_slot", "main"),
            () -> PROTOCOL_VERSION,
            PROTOCOL_VERSION::equals,
            PROTOCOL_VERSION::equals
    );

    /**
     * Each registration takes the next id, so ids follow registration order and both sides must
     * register in the same order.
     */
    private static int id = 0;

    private PacketHandler() {}

    public static void init() {
        // The open request carries no data: the encoder writes nothing and the decoder just builds
        // an empty instance.
        CHANNEL.registerMessage(id++, ServerboundOpenSlotPacket.class,
                (msg, buf) -> {},
                (buf) -> new ServerboundOpenSlotPacket(),
                ServerboundOpenSlotPacket::handle);

        CHANNEL.registerMessage(id++, ClientboundSyncConflictGroupsPacket.class,
                ClientboundSyncConflictGroupsPacket::encode,
                ClientboundSyncConflictGroupsPacket::decode,
                ClientboundSyncConflictGroupsPacket::handle);

        CHANNEL.registerMessage(id++, ClientboundSyncFilterPacket.class,
                ClientboundSyncFilterPacket::encode,
                ClientboundSyncFilterPacket::decode,
                ClientboundSyncFilterPacket::handle);
    }

    public static void sendToServer(Object msg) {
        CHANNEL.sendToServer(msg);
    }

    public static void syncConflictGroupsTo(ServerPlayer player) {
        CHANNEL.sendTo(new ClientboundSyncConflictGroupsPacket(CardConflictChecker.getRuntimeGroups()),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }

    public static void syncFilterTo(ServerPlayer player) {
        CHANNEL.sendTo(new ClientboundSyncFilterPacket(ItemSlotFilter.getRuntimeWhitelist(), ItemSlotFilter.getRuntimeBlacklist()),
                player.f_8906_.f_9742_, NetworkDirection.PLAY_TO_CLIENT);
    }
}
