// Stand-in for Minecraft: a packet buffer; it keeps the written values in order rather than bytes.
package net.minecraft.network;

import java.util.*;
import java.util.function.*;

import net.minecraft.world.item.*;

public class FriendlyByteBuf {

    private final Deque<Object> values = new ArrayDeque<>();

    public void writeInt(int value) { values.add(value); }
    public int readInt() { return (Integer) values.remove(); }
    /**
     * Queues a copy of the stack, while Minecraft writes the item id, count and tag as bytes.
     */
    public void m_130055_(ItemStack stack) { values.add(stack.m_41777_()); }
    public ItemStack m_130267_() { return (ItemStack) values.remove(); }
    public void m_130070_(String value) { values.add(value); }
    public String m_130277_() { return (String) values.remove(); }

    public <T> void m_236828_(Collection<T> items, BiConsumer<FriendlyByteBuf, T> writer) {
        writeInt(items.size());
        items.forEach(item -> writer.accept(this, item));
    }

    public <T> List<T> m_236845_(Function<FriendlyByteBuf, T> reader) {
        List<T> items = new ArrayList<>();
        for (int n = readInt(); n > 0; n--) items.add(reader.apply(this));
        return items;
    }
}
