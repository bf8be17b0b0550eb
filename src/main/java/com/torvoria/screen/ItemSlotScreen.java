/*
 * Client screen for ItemSlotMenu. It sizes the panel from the card slot count, then draws the
 * background, the weapon icon and name, and lock overlays on locked card slots. After the normal
 * render it marks conflicting card slots while an item is carried, and shows tooltips when nothing
 * is carried. The weapon is taken from the menu's hotbar slot, or from the card inventory's own
 * weapon stack when that slot index is out of range.
 */
package com.torvoria.screen;

import com.torvoria.inventory.CardInventory;
import com.torvoria.menu.CardSlot;
import com.torvoria.menu.ItemSlotMenu;
import com.torvoria.util.CardConflictChecker;

import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.client.gui.screens.inventory.AbstractContainerScreen;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

public class ItemSlotScreen extends AbstractContainerScreen<ItemSlotMenu> {

    private static final ResourceLocation TEXTURE = new ResourceLocation("item_slot", "textures/gui/item_slot.png");
    private static final ResourceLocation LOCK_OVERLAY = new ResourceLocation("item_slot", "textures/gui/slot_locked.png");
    private static final ResourceLocation CONFLICT_OVERLAY = new ResourceLocation("item_slot", "textures/gui/slot_conflict.png");

    private static final int LABEL_COLOR = 0xFFFFFF;

    private final int cardRows;

    public ItemSlotScreen(ItemSlotMenu menu, Inventory playerInv, Component title) {
        super(menu, playerInv, title);
        int cardCount = menu.getCardSlotCount();
        // Card slots sit eight to a row, rounded up, with at least one row: 10 cards give (10 + 7)
        // / 8 = 2 rows, and 0 cards still give 1.
        this.cardRows = Math.max(1, (cardCount + 7) / 8);
        this.f_97726_ = 176;
        // Height grows by 18 pixels per card row; with 2 rows it is 44 + 36 + 14 + 54 + 4 + 18 + 7
        // = 177, and the label below sits at 44 + 36 + 4 = 84.
        this.f_97727_ = 44 + cardRows * 18 + 14 + 54 + 4 + 18 + 7;
        this.f_97731_ = 44 + cardRows * 18 + 4;
        this.f_97729_ = -1000;
    }

    public CardInventory getCardInventory() {
        return f_97732_.getCardInventory();
    }

    @Override
    protected void m_7286_(GuiGraphics guiGraphics, float partialTick, int mouseX, int mouseY) {
        int x = this.f_97735_;
        int y = this.f_97736_;
        guiGraphics.m_280163_(TEXTURE, x, y, 0.0F, 0.0F, this.f_97726_, this.f_97727_, 256, 256);

        CardInventory inv = f_97732_.getCardInventory();
        // Hotbar slots follow the card slots and the 27 main inventory slots
        int weaponSlot = f_97732_.getCardSlotCount() + 27 + f_97732_.getHeldSlotIndex();
        // With 10 card slots and hotbar slot 3 the index is 10 + 27 + 3 = 40; if that is past the
        // end of the slot list, the card inventory's weapon stack is drawn instead.
        ItemStack weapon = weaponSlot < f_97732_.f_38839_.size()
                ? f_97732_.f_38839_.get(weaponSlot).m_7993_()
                : inv.getWeaponStack();
        guiGraphics.m_280480_(weapon, x + 8, y + 8);
        guiGraphics.m_280370_(this.f_96547_, weapon, x + 8, y + 8);
        // 8 + (16 - 8) / 2 puts the name at y + 12, to the right of the 16-pixel icon.
        guiGraphics.m_280614_(this.f_96547_, weapon.m_41786_(), x + 28, y + 8 + (16 - 8) / 2, LABEL_COLOR, true);

        for (Slot slot : f_97732_.f_38839_) {
            if (!(slot instanceof CardSlot)) continue;
            int slotIndex = slot.m_150661_();
            if (!inv.isSlotUnlocked(slotIndex)) {
                int sx = x + slot.f_40220_;
                int sy = y + slot.f_40221_;
                guiGraphics.m_280163_(LOCK_OVERLAY, sx, sy, 0.0F, 0.0F, 16, 16, 16, 16);
            }
        }
    }

    @Override
    protected void m_280003_(GuiGraphics guiGraphics, int mouseX, int mouseY) {
        // Only this one label is drawn, in grey, at the position set in the constructor.
        guiGraphics.m_280614_(this.f_96547_, this.f_169604_, this.f_97730_, this.f_97731_, 0x404040, false);
    }

    @Override
    public void m_88315_(GuiGraphics guiGraphics, int mouseX, int mouseY, float partialTick) {
        // The dark gradient backdrop is drawn only when both values are non-null, and before super
        // so the panel renders over it.
        if (this.f_96541_ != null && this.f_96541_.f_91073_ != null) {
            guiGraphics.m_280024_(0, 0, this.f_96543_, this.f_96544_, 0xC0101010, 0xD0101010);
        }
        super.m_88315_(guiGraphics, mouseX, mouseY, partialTick);

        // Mark unlocked slots whose card conflicts with the carried item
        CardInventory inv = f_97732_.getCardInventory();
        ItemStack carried = f_97732_.m_142621_();
        if (!carried.m_41619_()) {
            for (int i = 0; i < inv.m_6643_(); i++) {
                if (!inv.isSlotUnlocked(i)) continue;
                ItemStack existing = inv.m_8020_(i);
                if (!existing.m_41619_() && CardConflictChecker.areCardsConflicting(carried, existing)) {
                    // Card index i is reused as a menu slot index, which holds because card slots
                    // come first in the menu's slot list.
                    Slot slot = f_97732_.f_38839_.get(i);
                    int sx = this.f_97735_ + slot.f_40220_;
                    int sy = this.f_97736_ + slot.f_40221_;
                    guiGraphics.m_280168_().m_85836_();
                    // Raising z by 300 draws the overlay above the item already rendered in the
                    // slot; the push and pop keep the shift from reaching later drawing.
                    guiGraphics.m_280168_().m_252880_(0.0F, 0.0F, 300.0F);
                    guiGraphics.m_280163_(CONFLICT_OVERLAY, sx, sy, 0.0F, 0.0F, 16, 16, 16, 16);
                    guiGraphics.m_280168_().m_85849_();
                }
            }
        }

        // Tooltips when not carrying
        if (carried.m_41619_()) {
            for (Slot slot : f_97732_.f_38839_) {
                if (!slot.m_6659_() || !slot.m_6657_()) continue;
                int sx = this.f_97735_ + slot.f_40220_;
                int sy = this.f_97736_ + slot.f_40221_;
                // The hit box spans 18 pixels, one pixel beyond each side of the 16-pixel slot,
                // and the loop stops at the first match so only one tooltip shows.
                if (mouseX >= sx - 1 && mouseX < sx + 17 && mouseY >= sy - 1 && mouseY < sy + 17) {
                    guiGraphics.m_280153_(this.f_96547_, slot.m_7993_(), mouseX, mouseY);
                    break;
                }
            }
            // The weapon icon's hover area runs from 8 to 24 inclusive on both axes, and the
            // weapon is looked up the same way as in the background pass.
            if (mouseX >= this.f_97735_ + 8 && mouseX <= this.f_97735_ + 24 &&
                mouseY >= this.f_97736_ + 8 && mouseY <= this.f_97736_ + 24) {
                int weaponSlotIdx = f_97732_.getCardSlotCount() + 27 + f_97732_.getHeldSlotIndex();
                ItemStack weapon = weaponSlotIdx < f_97732_.f_38839_.size()
                        ? f_97732_.f_38839_.get(weaponSlotIdx).m_7993_()
                        : inv.getWeaponStack();
                if (!weapon.m_41619_()) {
                    guiGraphics.m_280153_(this.f_96547_, weapon, mouseX, mouseY);
                }
            }
        }
    }
}
