// Stand-in for Minecraft: a text; a translatable one shows its key, as nothing is translated here.
package net.minecraft.network.chat;

public interface Component {

    static Component m_237115_(String key) { return new Text(key); }
    static Component m_237113_(String text) { return new Text(text); }

    record Text(String text) implements Component {
        @Override
        public String toString() { return text; }
    }
}
