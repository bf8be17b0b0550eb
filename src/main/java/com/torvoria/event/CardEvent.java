package com.torvoria.event;

import com.torvoria.inventory.CardInventory;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.eventbus.api.Event;

/**
 * A card event on the Forge bus, posted on the server side only: the item the cards are installed
 * on, the card, its slot and the item's card inventory.
 */
public abstract class CardEvent extends Event {

    private final ItemStack weapon;
    private final ItemStack card;
    private final int slot;
    private final CardInventory inventory;

    protected CardEvent(ItemStack weapon, ItemStack card, int slot, CardInventory inventory) {
        this.weapon = weapon;
        this.card = card;
        this.slot = slot;
        this.inventory = inventory;
    }

    public ItemStack getWeapon() { return weapon; }
    public ItemStack getCard() { return card; }
    public int getSlot() { return slot; }
    public CardInventory getInventory() { return inventory; }
}
