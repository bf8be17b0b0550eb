package com.torvoria.menu;

import com.torvoria.config.ItemSlotConfig;
import com.torvoria.config.ItemSlotFilter;
import com.torvoria.inventory.CardInventory;

import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * One card slot of a CardInventory. It holds a single card and takes one only while unlocked, only
 * if the item carries the configured card tag, and only if the inventory allows the insertion.
 */
public class CardSlot extends Slot {

    private final CardInventory cardInventory;

    public CardSlot(CardInventory cardInventory, int slot, int x, int y) {
        super(cardInventory, slot, x, y);
        this.cardInventory = cardInventory;
    }

    @Override
    public boolean m_5857_(ItemStack stack) {
        int slot = m_150661_();
        if (!cardInventory.isSlotUnlocked(slot)) return false;
        if (!ItemSlotFilter.matches(stack, "#" + ItemSlotConfig.CARD_TAG.get())) return false;
        return cardInventory.isCardInsertionAllowed(stack, slot);
    }

    @Override
    public int m_6641_() {
        return 1;
    }
}
