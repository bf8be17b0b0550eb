// Stand-in for Forge: delivers each message inside this process, as an integrated server does,
// through its encoder and decoder to its handler.
package net.minecraftforge.network.simple;

import java.util.*;
import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraftforge.network.*;

public class SimpleChannel {

    private final Map<Class<?>, BiConsumer<Object, ServerPlayer>> messages = new HashMap<>();

    /**
     * The id is ignored; Forge sends it to tell message types apart.
     */
    @SuppressWarnings("unchecked")
    public <M> void registerMessage(int id, Class<M> type, BiConsumer<M, FriendlyByteBuf> encoder,
            Function<FriendlyByteBuf, M> decoder, BiConsumer<M, Supplier<NetworkEvent.Context>> handler) {
        messages.put(type, (msg, sender) -> {
            FriendlyByteBuf buf = new FriendlyByteBuf();
            encoder.accept((M) msg, buf);
            NetworkEvent.Context context = new NetworkEvent.Context(sender);
            handler.accept(decoder.apply(buf), () -> context);
        });
    }

    public void sendToServer(Object msg) {
        messages.get(msg.getClass()).accept(msg, Minecraft.m_91087_().serverPlayer);
    }

    /**
     * Ignores the direction and runs the handler at once.
     */
    public void sendTo(Object msg, Connection connection, NetworkDirection direction) {
        connection.sent.add(msg);
        messages.get(msg.getClass()).accept(msg, null);
    }
}
