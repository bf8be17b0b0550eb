// Stand-in for Minecraft: a key binding that counts its clicks until they are consumed.
package net.minecraft.client;

import com.mojang.blaze3d.platform.*;

public class KeyMapping {

    private int clickCount;

    public KeyMapping(String name, InputConstants.Type type, int keyCode, String category) {}

    /** A press of the bound key. */
    public void press() { clickCount++; }

    public boolean m_90859_() {
        if (clickCount == 0) return false;
        clickCount--;
        return true;
    }
}
