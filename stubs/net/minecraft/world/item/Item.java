// Stand-in for Minecraft: an item type, with the item tags it is in.
package net.minecraft.world.item;

import java.util.*;

import net.minecraft.core.registries.*;
import net.minecraft.resources.*;
import net.minecraft.tags.*;
import net.minecraftforge.registries.*;

public class Item {

    private final Set<TagKey<Item>> tags = new HashSet<>();

    /** Tags by id, e.g. "forge:tools"; in the game they come from data packs. */
    public Item(String... tags) {
        for (String tag : tags) this.tags.add(TagKey.m_203882_(Registries.f_256913_, new ResourceLocation(tag)));
    }

    boolean is(TagKey<Item> tag) { return tags.contains(tag); }

    @Override
    public String toString() { return String.valueOf(ForgeRegistries.ITEMS.getKey(this)); }
}
