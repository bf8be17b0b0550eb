// Stand-in for Minecraft: keys of the game's registries.
package net.minecraft.core.registries;

import net.minecraft.resources.*;

public final class Registries {
    public static final ResourceLocation f_256913_ = new ResourceLocation("item");

    private Registries() {}
}
