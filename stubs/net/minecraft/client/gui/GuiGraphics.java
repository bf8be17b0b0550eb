// Stand-in for Minecraft: draws nothing, but keeps a line for each thing drawn and where.
package net.minecraft.client.gui;

import com.mojang.blaze3d.vertex.*;

import java.util.*;

import net.minecraft.network.chat.*;
import net.minecraft.resources.*;
import net.minecraft.world.item.*;

public class GuiGraphics {

    public final List<String> drawn = new ArrayList<>();
    private final PoseStack pose = new PoseStack();

    public PoseStack m_280168_() { return pose; }

    private void draw(String what, int x, int y) { drawn.add(what + " at " + pose.at(x, y)); }

    public void m_280163_(ResourceLocation texture, int x, int y, float u, float v, int width, int height, int texWidth, int texHeight) {
        draw("texture " + texture, x, y);
    }

    public void m_280480_(ItemStack stack, int x, int y) {
        if (!stack.m_41619_()) draw("item " + stack.m_41720_(), x, y);
    }

    public void m_280370_(Font font, ItemStack stack, int x, int y) {
        if (stack.m_41613_() > 1) draw("count " + stack.m_41613_(), x, y);
    }

    public int m_280614_(Font font, Component text, int x, int y, int colour, boolean shadow) {
        draw("text " + text, x, y);
        // Returns the given x, unlike Minecraft, whose drawString returns the x where the drawn
        // text ends.
        return x;
    }

    public void m_280024_(int x1, int y1, int x2, int y2, int colourFrom, int colourTo) {
        draw("gradient to " + x2 + "," + y2, x1, y1);
    }

    public void m_280153_(Font font, ItemStack stack, int x, int y) {
        draw("tooltip " + stack.m_41786_(), x, y);
    }
}
