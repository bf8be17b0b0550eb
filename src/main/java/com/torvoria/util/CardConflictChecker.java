package com.torvoria.util;

import com.torvoria.config.ItemSlotConfig;
import com.torvoria.inventory.CardInventory;

import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.stream.Stream;

import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Cards whose IDs share a group cannot be installed together. Config groups apply while
 * enableConflictCheck is on; runtime groups always apply.
 */
public final class CardConflictChecker {

    /** Comma-separated card IDs, like the config entries. */
    private static final List<String> runtimeGroups = new CopyOnWriteArrayList<>();

    private CardConflictChecker() {}

    /**
     * Returns a snapshot; changing it does not affect the checker.
     */
    public static List<String> getRuntimeGroups() { return List.copyOf(runtimeGroups); }

    /**
     * Replaces the runtime groups wholesale.
     */
    public static void setRuntimeGroups(List<String> groups) {
        runtimeGroups.clear(); runtimeGroups.addAll(groups);
    }

    public static boolean areCardsConflicting(ItemStack a, ItemStack b) {
        ResourceLocation idA = ForgeRegistries.ITEMS.getKey(a.m_41720_());
        ResourceLocation idB = ForgeRegistries.ITEMS.getKey(b.m_41720_());
        if (idA == null || idB == null) return false;

        Stream<? extends String> configGroups = ItemSlotConfig.ENABLE_CONFLICT_CHECK.get()
                ? ItemSlotConfig.CONFLICT_GROUPS.get().stream() : Stream.empty();
        return Stream.concat(configGroups, runtimeGroups.stream()).anyMatch(group -> {
            List<String> ids = Arrays.stream(group.split(",")).map(String::trim).toList();
            return ids.contains(idA.toString()) && ids.contains(idB.toString());
        });
    }

    /** Checks the card against the unlocked slots other than slot. */
    public static boolean hasConflictExcept(ItemStack card, CardInventory inventory, int slot) {
        for (int i = 0; i < inventory.getUnlockedSlots(); i++) {
            if (i != slot && areCardsConflicting(card, inventory.m_8020_(i))) return true;
        }
        return false;
    }
}
