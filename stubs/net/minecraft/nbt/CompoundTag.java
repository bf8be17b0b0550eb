// Stand-in for Minecraft: an NBT compound of int (type 3), string (8) and compound (10) values.
package net.minecraft.nbt;

import java.util.*;

public class CompoundTag {

    private final Map<String, Object> tags = new TreeMap<>();

    public boolean m_128425_(String key, int type) {
        Object value = tags.get(key);
        // Only int, string and compound values are told apart; Minecraft has more tag types and
        // also treats type 99 as any number.
        return type == (value instanceof Integer ? 3 : value instanceof String ? 8 : value instanceof CompoundTag ? 10 : -1);
    }

    public int m_128451_(String key) { return tags.get(key) instanceof Integer i ? i : 0; }
    public void m_128405_(String key, int value) { tags.put(key, value); }
    public String m_128461_(String key) { return tags.get(key) instanceof String s ? s : ""; }
    public void m_128359_(String key, String value) { tags.put(key, value); }
    /** A missing compound reads as a new empty one that is not stored. */
    public CompoundTag m_128469_(String key) { return tags.get(key) instanceof CompoundTag c ? c : new CompoundTag(); }
    public void m_128365_(String key, CompoundTag value) { tags.put(key, value); }
    public void m_128473_(String key) { tags.remove(key); }

    public CompoundTag m_6426_() {
        CompoundTag copy = new CompoundTag();
        tags.forEach((key, value) -> copy.tags.put(key, value instanceof CompoundTag tag ? tag.m_6426_() : value));
        return copy;
    }

    @Override
    public boolean equals(Object o) { return o instanceof CompoundTag c && tags.equals(c.tags); }

    @Override
    public int hashCode() { return tags.hashCode(); }

    @Override
    public String toString() { return tags.toString(); }
}
