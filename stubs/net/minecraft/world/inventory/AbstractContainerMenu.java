// Stand-in for Minecraft: a menu of slots, with the stack the player carries on the cursor.
package net.minecraft.world.inventory;

import java.util.*;

import net.minecraft.client.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.item.*;

public abstract class AbstractContainerMenu {

    public final List<Slot> f_38839_ = new ArrayList<>();
    public final int f_38840_;
    private final MenuType<?> menuType;
    private ItemStack carried = ItemStack.f_41583_;

    protected AbstractContainerMenu(MenuType<?> menuType, int containerId) {
        this.menuType = menuType;
        this.f_38840_ = containerId;
    }

    public MenuType<?> m_6772_() { return menuType; }
    public ItemStack m_142621_() { return carried; }
    public void m_142503_(ItemStack stack) { carried = stack; }
    public abstract ItemStack m_7648_(Player player, int index);
    public abstract boolean m_6875_(Player player);

    protected Slot m_38897_(Slot slot) {
        f_38839_.add(slot);
        return slot;
    }

    /** Moves what it can of the stack onto equal stacks in start..end-1, then into empty slots. */
    protected boolean m_38903_(ItemStack stack, int start, int end, boolean reverse) {
        boolean moved = false;
        for (int pass = 0; pass < 2; pass++) {
            for (int k = start; k < end && !stack.m_41619_(); k++) {
                Slot slot = f_38839_.get(reverse ? start + end - 1 - k : k);
                ItemStack here = slot.m_7993_();
                // Room uses only the slot's limit; Minecraft also caps it by the item's own
                // maximum stack size.
                int room = slot.m_5866_(stack) - here.m_41613_();
                if (pass == 0 && !here.m_41619_() && ItemStack.m_150942_(here, stack) && room > 0) {
                    here.m_41769_(stack.m_41620_(room).m_41613_());
                    slot.m_5852_(here);
                    moved = true;
                } else if (pass == 1 && here.m_41619_() && slot.m_5857_(stack)) {
                    slot.m_5852_(stack.m_41620_(room));
                    moved = true;
                }
            }
        }
        return moved;
    }

    /** A plain left click: picks up, places, adds to or swaps stacks. */
    public void m_150399_(int slotId, int button, ClickType type, Player player) {
        // The button and type are ignored; in Minecraft a right click moves half a stack or one
        // item.
        Slot slot = f_38839_.get(slotId);
        ItemStack here = slot.m_7993_();
        if (carried.m_41619_()) {
            if (!here.m_41619_() && slot.m_8010_(player)) carried = slot.m_6201_(here.m_41613_());
        } else if (!slot.m_5857_(carried)) {
            return;
        } else if (here.m_41619_()) {
            slot.m_5852_(carried.m_41620_(slot.m_5866_(carried)));
        } else if (ItemStack.m_150942_(here, carried)) {
            here.m_41769_(carried.m_41620_(slot.m_5866_(carried) - here.m_41613_()).m_41613_());
            slot.m_5852_(here);
        } else if (slot.m_8010_(player) && carried.m_41613_() <= slot.m_5866_(carried)) {
            slot.m_5852_(carried);
            carried = here;
        }
    }

    /** Sends this server menu's slots and carried stack to the client's open menu of the same id. */
    public void m_38946_() {
        // Copies straight into the client's menu in this process, while Minecraft sends the
        // changes to the client as packets.
        AbstractContainerMenu client = Minecraft.m_91087_().f_91074_.f_36096_;
        if (client == this || client == null || client.f_38840_ != f_38840_) return;
        for (int i = 0; i < f_38839_.size(); i++) client.f_38839_.get(i).m_5852_(f_38839_.get(i).m_7993_().m_41777_());
        client.carried = carried.m_41777_();
    }
}
