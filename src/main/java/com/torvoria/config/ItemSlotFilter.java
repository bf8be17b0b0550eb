package com.torvoria.config;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.tags.TagKey;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraftforge.registries.ForgeRegistries;

/**
 * Enforces item whitelist and blacklist from ItemSlotConfig and the runtime lists.
 * Supports: exact ID, #tag, and namespace wildcard (minecraft:*).
 * Blacklist takes priority over whitelist, blocking an item if any matching blacklist entry exists.
 */
public final class ItemSlotFilter {

    private ItemSlotFilter() {}

    /** Runtime-controlled whitelist/blacklist, takes effect on top of Config. */
    private static final List<String> runtimeWhitelist = new CopyOnWriteArrayList<>();
    private static final List<String> runtimeBlacklist = new CopyOnWriteArrayList<>();

    public static void addWhitelist(String pattern) { runtimeWhitelist.add(pattern); }
    public static void addBlacklist(String pattern) { runtimeBlacklist.add(pattern); }
    public static void clearRuntimeWhitelist() { runtimeWhitelist.clear(); }
    public static void clearRuntimeBlacklist() { runtimeBlacklist.clear(); }
    /**
     * Returns snapshots; changing them does not affect the filter.
     */
    public static List<String> getRuntimeWhitelist() { return List.copyOf(runtimeWhitelist); }
    public static List<String> getRuntimeBlacklist() { return List.copyOf(runtimeBlacklist); }
    /**
     * Replaces both lists wholesale, dropping all earlier runtime entries.
     */
    public static void setRuntimeEntries(List<String> whitelist, List<String> blacklist) {
        runtimeWhitelist.clear(); runtimeWhitelist.addAll(whitelist);
        runtimeBlacklist.clear(); runtimeBlacklist.addAll(blacklist);
    }

    public static boolean isItemAllowed(ItemStack stack) {
        if (stack.m_41619_()) return false;

        List<? extends String> configWhitelist = ItemSlotConfig.WHITELIST_ITEMS.get();
        List<? extends String> configBlacklist = ItemSlotConfig.BLACKLIST_ITEMS.get();

        // Blacklist check first (highest priority)
        if (!configBlacklist.isEmpty() || !runtimeBlacklist.isEmpty()) {
            if (configBlacklist.stream().anyMatch(p -> matches(stack, p))) return false;
            if (runtimeBlacklist.stream().anyMatch(p -> matches(stack, p))) return false;
        }

        // Whitelist check (both config and runtime)
        boolean hasWhitelist = !configWhitelist.isEmpty() || !runtimeWhitelist.isEmpty();
        if (hasWhitelist) {
            if (configWhitelist.stream().anyMatch(p -> matches(stack, p))) return true;
            if (runtimeWhitelist.stream().anyMatch(p -> matches(stack, p))) return true;
            return false;
        }

        // With no whitelist anywhere, anything not blacklisted is allowed.
        return true;
    }

    /**
     * Checks whether the item matches a single filter pattern.
     */
    public static boolean matches(ItemStack stack, String pattern) {
        if (pattern == null || pattern.isEmpty()) return false;

        try {
            // '#' is tested first, so "#mod:*" is read as a tag id. ResourceLocation rejects the
            // '*', and the catch below turns that into false.
            if (pattern.startsWith("#")) {
                // Tag filter: #forge:armors
                String tagId = pattern.substring(1);
                TagKey<Item> tagKey = TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(tagId));
                return stack.m_204117_(tagKey);
            } else if (pattern.endsWith(":*")) {
                // Namespace wildcard: minecraft:*
                String namespace = pattern.substring(0, pattern.length() - 2);
                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
                return itemId != null && itemId.m_135827_().equals(namespace);
            } else {
                // Exact ID match
                ResourceLocation targetId = new ResourceLocation(pattern);
                ResourceLocation itemId = ForgeRegistries.ITEMS.getKey(stack.m_41720_());
                // targetId is on the left so an unregistered item (null key) gives false instead
                // of throwing.
                return targetId.equals(itemId);
            }
        } catch (RuntimeException ignored) {
            // new ResourceLocation() rejects malformed IDs (e.g. uppercase, spaces);
            // treat a broken pattern as a non-match.
            return false;
        }
    }
}
