package com.torvoria.inventory;

import com.torvoria.config.ItemSlotConfig;
import com.torvoria.event.CardConflictCheckEvent;
import com.torvoria.event.CardInsertedEvent;
import com.torvoria.event.CardRemovedEvent;
import com.torvoria.util.CardConflictChecker;

import java.util.ArrayList;
import java.util.List;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.Container;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Virtual container backed by NBT stored on a weapon ItemStack.
 *
 * Stored under the configured NBT key (default "cardinf"):
 *   card_01 .. card_08 — each: { id: String, nbt: CompoundTag }
 */
public class CardInventory implements Container {

    /**
     * The container always reports 8 slots. Only indices below unlockedSlots can be read or
     * written; locked ones read as empty and ignore writes.
     */
    public static final int TOTAL_SLOTS = 8;
    public static final String SLOT_COUNT_TAG = "slotcount";

    private final ItemStack itemStack;
    /** Unlocked slot count, read once at construction. */
    private final int unlockedSlots;
    /** Level set via {@link #setLevel}; events fire only when it is server-side. */
    private Level level;
    /** Callback to invoke when a card is inserted/removed (e.g. recompute stats). */
    private Runnable onCardChanged;

    /**
     * Keeps the given stack itself, so every read and write mutates that stack's NBT directly.
     */
    public CardInventory(ItemStack stack) {
        this.itemStack = stack;

        int slotCount;
        CompoundTag tag = stack.m_41783_();
        // 3 = int tag type
        if (tag != null && tag.m_128425_(SLOT_COUNT_TAG, 3)) {
            slotCount = tag.m_128451_(SLOT_COUNT_TAG);
        } else {
            slotCount = ItemSlotConfig.resolveInitialSlots(stack);
        }
        // The count is fixed for this instance and clamped to 0..8: an override of 12 gives 8, and
        // -1 gives 0.
        this.unlockedSlots = Math.min(TOTAL_SLOTS, Math.max(0, slotCount));
    }

    /** Sets the level for event firing (server-side only). */
    public void setLevel(Level level) {
        this.level = level;
    }

    /** Sets a callback invoked when a card is inserted or removed. */
    public void setOnCardChanged(Runnable callback) {
        this.onCardChanged = callback;
    }

    public ItemStack getWeaponStack() {
        return itemStack;
    }

    public int getUnlockedSlots() {
        return unlockedSlots;
    }

    public boolean isSlotUnlocked(int slot) {
        return slot >= 0 && slot < unlockedSlots;
    }

    /**
     * Fires {@link CardConflictCheckEvent} (server-side only) and checks built-in conflict groups.
     * Returns false if insertion is blocked.
     *
     * @param card  the card being placed
     * @param slot  the target slot index
     * @return      true if allowed
     */
    public boolean isCardInsertionAllowed(ItemStack card, int slot) {
        // Fire conflict check event (listeners can cancel)
        if (level != null && !level.m_5776_()) {
            // Skipped if setLevel was never called; then only the built-in conflict groups apply.
            CardConflictCheckEvent event = new CardConflictCheckEvent(itemStack, card, slot, this);
            MinecraftForge.EVENT_BUS.post(event);
            if (event.isCanceled()) {
                return false;
            }
        }
        // Built-in conflict group check
        return !CardConflictChecker.hasConflictExcept(card, this, slot);
    }

    // ---- Container interface ----

    @Override
    public int m_6643_() {
        return TOTAL_SLOTS;
    }

    // Tag type 10 below is the compound tag type.

    @Override
    public boolean m_7983_() {
        // Only unlocked slots are checked. Entries stored under higher keys, for example after the
        // slot count shrank, are ignored.
        CompoundTag cardInf = getData();
        for (int i = 0; i < unlockedSlots; i++) {
            if (cardInf.m_128425_(cardKey(i), 10)) return false;
        }
        return true;
    }

    @Override
    public ItemStack m_8020_(int slot) {
        // Builds a fresh stack from NBT on every call, so editing the result does not change the
        // stored card.
        if (slot < 0 || slot >= unlockedSlots) return ItemStack.f_41583_;

        CompoundTag cardInf = getData();
        String key = cardKey(slot);
        if (!cardInf.m_128425_(key, 10)) return ItemStack.f_41583_;

        CompoundTag entry = cardInf.m_128469_(key);
        String id = entry.m_128461_("id");
        if (id.isEmpty()) return ItemStack.f_41583_;

        ResourceLocation rl = ResourceLocation.m_135820_(id);
        if (rl == null) return ItemStack.f_41583_;

        // An id that does not resolve to a registered item reads as empty, but its entry stays in
        // NBT.
        Item item = ForgeRegistries.ITEMS.getValue(rl);
        if (item == null) return ItemStack.f_41583_;

        // The count is always 1; serializeCard never stores a count.
        ItemStack card = new ItemStack(item, 1);
        if (entry.m_128425_("nbt", 10)) {
            card.m_41751_(entry.m_128469_("nbt").m_6426_());
        }
        return card;
    }

    @Override
    public ItemStack m_7407_(int slot, int amount) {
        // Any positive amount removes the whole single card.
        if (amount <= 0 || !isSlotUnlocked(slot)) return ItemStack.f_41583_;

        ItemStack stack = m_8020_(slot);
        if (stack.m_41619_()) return ItemStack.f_41583_;

        CompoundTag cardInf = getData();
        cardInf.m_128473_(cardKey(slot));
        // Compaction shifts later cards down. Removing slot 1 of three cards moves card_03 into
        // card_02, so slot indices are not stable.
        compact(cardInf);
        // The event reports the slot the card was taken from, even though compaction has already
        // refilled it.
        fireCardRemoved(slot, stack);
        m_6596_();
        return stack;
    }

    @Override
    public ItemStack m_8016_(int slot) {
        return m_7407_(slot, 1);
    }

    @Override
    public void m_6836_(int slot, ItemStack stack) {
        // Writes to locked slots are dropped silently.
        if (!isSlotUnlocked(slot)) return;

        CompoundTag cardInf = getData();
        if (stack.m_41619_()) {
            ItemStack oldStack = m_8020_(slot);
            cardInf.m_128473_(cardKey(slot));
            compact(cardInf);
            if (!oldStack.m_41619_()) {
                fireCardRemoved(slot, oldStack);
            }
        } else {
            // Overwrites any card already here without a removal event. Nothing is compacted, so a
            // gap before this slot stays until the next removal.
            cardInf.m_128365_(cardKey(slot), serializeCard(stack));
            fireCardInserted(slot, stack);
        }
        m_6596_();
    }

    @Override
    public void m_6596_() {
        // ItemStack NBT is already mutated in place; no extra action needed
    }

    @Override
    public boolean m_6542_(Player player) {
        return true;
    }

    @Override
    public void m_6211_() {
        CompoundTag cardInf = getData();
        // Removes only the unlocked keys. It fires no removal events and runs no callback.
        for (int i = 0; i < unlockedSlots; i++) {
            cardInf.m_128473_(cardKey(i));
        }
        m_6596_();
    }

    // ---- NBT helpers ----

    private CompoundTag getData() {
        CompoundTag root = itemStack.m_41784_();
        String nbtKey = ItemSlotConfig.NBT_KEY.get();
        // Runs on reads too, so merely viewing a slot adds an empty compound under the configured
        // key. It also replaces a non-compound value stored under that key.
        if (!root.m_128425_(nbtKey, 10)) {
            root.m_128365_(nbtKey, new CompoundTag());
        }
        return root.m_128469_(nbtKey);
    }

    private static String cardKey(int slot) {
        // Slot 0 gives "card_01" and slot 7 gives "card_08"; the zero padding only covers single
        // digits.
        int num = slot + 1;
        return "card_" + (num < 10 ? "0" + num : String.valueOf(num));
    }

    private static CompoundTag serializeCard(ItemStack card) {
        CompoundTag entry = new CompoundTag();
        ResourceLocation id = ForgeRegistries.ITEMS.getKey(card.m_41720_());
        // An unregistered item is stored with the id "minecraft:air" rather than skipped.
        entry.m_128359_("id", id != null ? id.toString() : "minecraft:air");
        if (card.m_41782_()) {
            entry.m_128365_("nbt", card.m_41783_().m_6426_());
        }
        return entry;
    }

    /** Removes gaps so that slots are always packed from index 0. */
    private void compact(CompoundTag cardInf) {
        // All entries are read and removed first, then rewritten from card_01 in their old order:
        // cards at slots 0, 2 and 5 end up at 0, 1 and 2.
        List<CompoundTag> cards = new ArrayList<>();
        for (int i = 0; i < unlockedSlots; i++) {
            String key = cardKey(i);
            if (cardInf.m_128425_(key, 10)) {
                cards.add(cardInf.m_128469_(key));
                cardInf.m_128473_(key);
            }
        }
        for (int i = 0; i < cards.size(); i++) {
            cardInf.m_128365_(cardKey(i), cards.get(i));
        }
    }

    /** Fires {@link CardInsertedEvent} (server-side only). */
    private void fireCardInserted(int slot, ItemStack cardStack) {
        // Without a level, or when the level check fails, NBT still changes but no event is posted
        // and onCardChanged does not run.
        if (level != null && !level.m_5776_()) {
            MinecraftForge.EVENT_BUS.post(new CardInsertedEvent(itemStack, cardStack, slot, this));
            if (onCardChanged != null) onCardChanged.run();
        }
    }

    /** Fires {@link CardRemovedEvent} (server-side only). */
    private void fireCardRemoved(int slot, ItemStack cardStack) {
        if (level != null && !level.m_5776_()) {
            MinecraftForge.EVENT_BUS.post(new CardRemovedEvent(itemStack, cardStack, slot, this));
            if (onCardChanged != null) onCardChanged.run();
        }
    }

}
