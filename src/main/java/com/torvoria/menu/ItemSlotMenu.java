package com.torvoria.menu;

import com.torvoria.inventory.CardInventory;

import net.minecraft.world.entity.player.Inventory;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.AbstractContainerMenu;
import net.minecraft.world.inventory.Slot;
import net.minecraft.world.item.ItemStack;

/**
 * Slot order: all TOTAL_SLOTS card slots, locked ones included, then the 27 main inventory slots,
 * then the hotbar. ItemSlotScreen relies on this order.
 */
public class ItemSlotMenu extends AbstractContainerMenu {

    private final CardInventory cardInventory;
    private final int heldSlotIndex;

    public ItemSlotMenu(int windowId, Inventory playerInv, ItemStack heldItem, int heldSlotIndex) {
        super(ModMenuTypes.ITEM_SLOT_MENU.get(), windowId);
        this.heldSlotIndex = heldSlotIndex;
        this.cardInventory = new CardInventory(heldItem);
        cardInventory.setLevel(playerInv.f_35978_.m_9236_());

        // Positions follow ItemSlotScreen's sizes: card rows of eight from y 44, then 14 px down
        // the main rows, then 4 px down the hotbar.
        int cards = getCardSlotCount();
        for (int i = 0; i < cards; i++) {
            m_38897_(new CardSlot(cardInventory, i, 8 + i % 8 * 18, 44 + i / 8 * 18));
        }
        int inventoryY = 44 + Math.max(1, (cards + 7) / 8) * 18 + 14;
        for (int i = 0; i < 27; i++) {
            m_38897_(new Slot(playerInv, 9 + i, 8 + i % 9 * 18, inventoryY + i / 9 * 18));
        }
        for (int i = 0; i < 9; i++) {
            m_38897_(new Slot(playerInv, i, 8 + i * 18, inventoryY + 58));
        }
    }

    public CardInventory getCardInventory() {
        return cardInventory;
    }

    public int getCardSlotCount() {
        return CardInventory.TOTAL_SLOTS;
    }

    public int getHeldSlotIndex() {
        return heldSlotIndex;
    }

    @Override
    public boolean m_6875_(Player player) {
        return true;
    }

    /**
     * Shift-click: cards go into the first card slots that take them, or back to the inventory.
     */
    @Override
    public ItemStack m_7648_(Player player, int index) {
        Slot slot = f_38839_.get(index);
        if (!slot.m_6657_()) return ItemStack.f_41583_;
        // A card slot returns a fresh copy, so the slot is written back.
        ItemStack stack = slot.m_7993_();
        ItemStack original = stack.m_41777_();
        int cards = getCardSlotCount();
        boolean moved = index < cards
                ? m_38903_(stack, cards, f_38839_.size(), true)
                : m_38903_(stack, 0, cards, false);
        if (!moved) return ItemStack.f_41583_;
        slot.m_5852_(stack.m_41619_() ? ItemStack.f_41583_ : stack);
        return original;
    }
}
