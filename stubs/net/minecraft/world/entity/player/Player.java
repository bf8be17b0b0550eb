// Stand-in for Minecraft: a player in a level, with its inventory and open menu.
package net.minecraft.world.entity.player;

import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;

public class Player {

    public AbstractContainerMenu f_36096_;
    private final Level level;
    private final Inventory inventory = new Inventory(this);

    public Player(Level level) { this.level = level; }

    public Level m_9236_() { return level; }
    public Inventory m_150109_() { return inventory; }
    public ItemStack m_21205_() { return inventory.m_8020_(inventory.f_35977_); }
}
