package com.torvoria.event;

import com.torvoria.inventory.CardInventory;

import net.minecraft.world.item.ItemStack;

/**
 * Posted after a card was written into a slot.
 */
public class CardInsertedEvent extends CardEvent {

    public CardInsertedEvent(ItemStack weapon, ItemStack card, int slot, CardInventory inventory) {
        super(weapon, card, slot, inventory);
    }
}
