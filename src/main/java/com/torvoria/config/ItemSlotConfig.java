/*
 * Builds the common Forge config spec for the item slot system in four sections: general, filter,
 * conflicts and slots. Each entry is exposed as a static handle that is read when it is used, not
 * cached. resolveInitialSlots combines the slots section with ItemSlotFilter's pattern matching to
 * choose a starting slot count. CardInventory calls it only when the item has no int slotcount
 * tag, and then clamps the result to 0..TOTAL_SLOTS.
 */
package com.torvoria.config;

import com.torvoria.inventory.CardInventory;

import java.util.List;

import net.minecraft.world.item.ItemStack;
import net.minecraftforge.common.ForgeConfigSpec;

/**
 * Common Forge config for the item slot system.
 */
public final class ItemSlotConfig {

    public static final ForgeConfigSpec COMMON_SPEC;

    /**
     * CardInventory reads this on every NBT access instead of caching it.
     */
    public static final ForgeConfigSpec.ConfigValue<String> NBT_KEY;
    public static final ForgeConfigSpec.ConfigValue<String> CARD_TAG;

    /**
     * The validator only requires a ':' in each entry; matching itself is done in
     * ItemSlotFilter.matches.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> WHITELIST_ITEMS;
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> BLACKLIST_ITEMS;

    /**
     * Off by default, so conflict groups are ignored unless this is enabled.
     */
    public static final ForgeConfigSpec.BooleanValue ENABLE_CONFLICT_CHECK;
    /**
     * Each list element is one whole comma-separated group; the validator only checks that it is a
     * String.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> CONFLICT_GROUPS;

    /**
     * defineInRange bounds this to 0..TOTAL_SLOTS, which is 0..8.
     */
    public static final ForgeConfigSpec.IntValue DEFAULT_SLOTS;
    /**
     * Entries have the form pattern=count; validation only requires an '=', so bad counts are
     * skipped later in resolveInitialSlots.
     */
    public static final ForgeConfigSpec.ConfigValue<List<? extends String>> SLOT_OVERRIDES;

    static {
        // Each push opens a section and each pop closes it, so every key lands under its own
        // heading.
        ForgeConfigSpec.Builder builder = new ForgeConfigSpec.Builder();

        builder.comment("Item Slot Configuration").push("general");

        NBT_KEY = builder
            .comment(
                "NBT key under which card data is stored on an item.",
                "Changing it hides cards already stored under the old key. Default: \"cardinf\".")
            .define("nbtKey", "cardinf");

        CARD_TAG = builder
            .comment(
                "Item tag identifying what counts as a card. Only items carrying this tag can be",
                "placed in a slot.",
                "An empty \"item_slot:cards\" tag ships with the mod: add your card items to it",
                "from a datapack, or point this at a tag your card mod already provides",
                "(e.g. \"minecards:cards\").")
            .define("cardTag", "item_slot:cards");

        // Pops general before opening filter; leaving out the pop would nest filter inside
        // general.
        builder.pop().push("filter");

        WHITELIST_ITEMS = builder
            .comment(
                "Whitelist: only these items can open the card slot GUI.",
                "If empty, all items are allowed (subject to blacklist).",
                "Supports: exact ID (\"minecraft:diamond_sword\"),",
                "  namespace wildcard (\"minecraft:*\"), and tag (\"#forge:armors\").")
            .defineListAllowEmpty("whitelist", List.of("#forge:armors", "#forge:tools"),
                s -> s instanceof String str && str.contains(":"));

        BLACKLIST_ITEMS = builder
            .comment(
                "Blacklist: these items can NEVER open the card slot GUI.",
                "Blacklist takes priority over whitelist.",
                "Supports the same patterns as whitelist.")
            .defineListAllowEmpty("blacklist", List.of(),
                s -> s instanceof String str && str.contains(":"));

        builder.pop().push("conflicts");

        ENABLE_CONFLICT_CHECK = builder
            .comment("Enable conflict group checking. Cards in the same conflict group cannot be installed together on the same item.")
            .define("enableConflictCheck", false);

        CONFLICT_GROUPS = builder
            .comment(
                "Conflict groups. Each entry is a comma-separated list of card IDs that conflict with each other.",
                "Example: \"mymod:card_fire,mymod:card_ice\"")
            .defineListAllowEmpty("groups", List.of(),
                s -> s instanceof String);

        builder.pop().push("slots");

        // Used only when no slotOverrides entry matches.
        DEFAULT_SLOTS = builder
            .comment(
                "Slots unlocked for items that match no entry in slotOverrides. 0 means no slots.",
                "An item's own \"slotcount\" NBT tag always wins over this and over slotOverrides.")
            .defineInRange("defaultSlots", 0, 0, CardInventory.TOTAL_SLOTS);

        SLOT_OVERRIDES = builder
            .comment(
                "Initial unlocked slots for matching items. Accepts the same patterns as the filter:",
                "  exact ID           \"minecraft:diamond_sword=4\"",
                "  namespace wildcard \"somemod:*=6\"",
                "  item tag           \"#forge:armors=2\"",
                "The first matching entry wins, so list specific IDs before broad tags.",
                "Values are clamped to 0..8.",
                "An item's own \"slotcount\" NBT tag always wins over these values, so KJS can still",
                "raise or lower a single item at runtime.")
            .defineListAllowEmpty("slotOverrides", List.of(),
                s -> s instanceof String str && str.contains("="));

        // The final pop returns to the root so build sees balanced sections.
        builder.pop();

        // Built last because every handle above must be defined before the spec is frozen.
        COMMON_SPEC = builder.build();
    }

    /**
     * Initial unlocked slot count a weapon gets when it has no "slotcount" tag.
     * First matching slotOverrides entry wins; defaultSlots is the fallback.
     */
    public static int resolveInitialSlots(ItemStack stack) {
        // Entries are scanned in config order, so a broad tag listed before an exact ID shadows
        // that ID.
        for (String entry : SLOT_OVERRIDES.get()) {
            // Splits on the last '=', so "#forge:armors=2" gives the pattern "#forge:armors" and a
            // count of 2.
            int eq = entry.lastIndexOf('=');
            // Skips entries with nothing on one side of the '=', such as "=4" or
            // "minecraft:stone=".
            if (eq <= 0 || eq == entry.length() - 1) continue;

            int count;
            try {
                // The count is not clamped here; a value such as -1 or 12 is returned unchanged
                // and clamped by CardInventory.
                count = Integer.parseInt(entry.substring(eq + 1).trim());
            } catch (NumberFormatException ignored) {
                // A non-numeric count such as "x" skips only this entry, not the whole lookup.
                continue;
            }

            // A malformed pattern cannot throw here, because matches returns false for it.
            if (ItemSlotFilter.matches(stack, entry.substring(0, eq).trim())) {
                return count;
            }
        }
        // The fallback when the list is empty or no entry matches.
        return DEFAULT_SLOTS.get();
    }

    /**
     * Holds only static members, so it is never instantiated.
     */
    private ItemSlotConfig() {}
}
