package com.torvoria.event;

import com.torvoria.inventory.CardInventory;

import net.minecraft.world.item.ItemStack;

/**
 * Posted after a card was taken out of a slot; compaction may already have moved another card
 * into that slot.
 */
public class CardRemovedEvent extends CardEvent {

    public CardRemovedEvent(ItemStack weapon, ItemStack card, int slot, CardInventory inventory) {
        super(weapon, card, slot, inventory);
    }
}
