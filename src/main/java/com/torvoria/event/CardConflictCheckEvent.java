package com.torvoria.event;

import com.torvoria.inventory.CardInventory;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Cancelable;

/**
 * Posted before a card may go into a slot. Cancelling it refuses the card.
 */
@Cancelable
public class CardConflictCheckEvent extends CardEvent {

    public CardConflictCheckEvent(ItemStack weapon, ItemStack card, int slot, CardInventory inventory) {
        super(weapon, card, slot, inventory);
    }
}
