// Stand-in for Minecraft: a screen over a menu, its image centred at leftPos, topPos.
package net.minecraft.client.gui.screens.inventory;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.chat.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public abstract class AbstractContainerScreen<T extends AbstractContainerMenu> extends Screen {

    protected final T f_97732_;
    protected final Component f_169604_ = Component.m_237115_("container.inventory");
    protected int f_97726_ = 176, f_97727_ = 166, f_97729_ = 6, f_97730_ = 8, f_97731_ = 72, f_97735_, f_97736_;

    /**
     * The inventory and title arguments are ignored here; in Minecraft the screen keeps the title
     * and takes its inventory label from the player's inventory.
     */
    protected AbstractContainerScreen(T menu, Inventory playerInv, Component title) {
        this.f_97732_ = menu;
    }

    @Override
    public void m_6575_(Minecraft minecraft, int width, int height) {
        super.m_6575_(minecraft, width, height);
        f_97735_ = (width - f_97726_) / 2;
        f_97736_ = (height - f_97727_) / 2;
    }

    protected abstract void m_7286_(GuiGraphics graphics, float partialTick, int mouseX, int mouseY);

    /**
     * Empty in this stub, while Minecraft draws the title and inventory labels by default.
     */
    protected void m_280003_(GuiGraphics graphics, int mouseX, int mouseY) {}

    /** Background, the slots' items, the labels relative to the image, then the carried stack. */
    @Override
    public void m_88315_(GuiGraphics graphics, int mouseX, int mouseY, float partialTick) {
        m_7286_(graphics, partialTick, mouseX, mouseY);
        for (Slot slot : f_97732_.f_38839_) {
            if (slot.m_6659_()) graphics.m_280480_(slot.m_7993_(), f_97735_ + slot.f_40220_, f_97736_ + slot.f_40221_);
        }
        graphics.m_280168_().m_85836_();
        graphics.m_280168_().m_252880_(f_97735_, f_97736_, 0.0F);
        m_280003_(graphics, mouseX, mouseY);
        graphics.m_280168_().m_85849_();
        graphics.m_280480_(f_97732_.m_142621_(), mouseX - 8, mouseY - 8);
    }
}
