// Stand-in for Minecraft: a tag of a registry, such as the item tag #forge:tools.
package net.minecraft.tags;

import net.minecraft.resources.*;

public record TagKey<T>(ResourceLocation registry, ResourceLocation location) {

    public static <T> TagKey<T> m_203882_(ResourceLocation registry, ResourceLocation location) {
        return new TagKey<>(registry, location);
    }
}
