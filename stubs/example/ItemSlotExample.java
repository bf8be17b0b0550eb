// The example: plays the game and a player around the mod, and prints what happens.
package example;

import com.torvoria.client.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.*;
import net.minecraft.resources.*;
import net.minecraft.server.level.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;
import net.minecraft.world.item.*;
import net.minecraft.world.level.*;
import net.minecraftforge.common.*;
import net.minecraftforge.event.*;
import net.minecraftforge.event.entity.player.*;
import net.minecraftforge.fml.*;
import net.minecraftforge.registries.*;

public final class ItemSlotExample {

    private static final Minecraft MC = Minecraft.m_91087_();
    private static final ServerPlayer SERVER = new ServerPlayer(new Level(false));

    public static void main(String[] args) throws Exception {
        ModLoader.load();
        MC.f_91074_ = new Player(MC.f_91073_ = new Level(true));
        MC.serverPlayer = SERVER;
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(SERVER));
        System.out.println("Logged in; the server sent " + SERVER.f_8906_.f_9742_.sent);

        pressG("with an empty hand");
        give(0, item("minecraft:stone"));
        pressG("holding stone, which the filter refuses");
        give(0, item("minecraft:diamond_sword", "forge:tools"));
        give(9, item("item_slot:fire_card", "item_slot:cards"));
        give(10, item("item_slot:ice_card", "item_slot:cards"));
        pressG("holding the sword");
        if (MC.f_91080_ == null) {
            System.out.println("G opened nothing for the sword; the example ends here.");
            return;
        }

        // Menu slots: the 8 card slots, then inventory slots 9-35, then the hotbar.
        click(8, "pick up the fire card");
        click(0, "place it in card slot 1");
        click(9, "pick up the ice card");
        click(1, "card slot 2 refuses it: ice conflicts with fire");
        click(3, "card slot 4 refuses it: locked");
        click(9, "put the ice card back");
        click(0, "take the fire card out");
    }

    private static void give(int slot, ItemStack stack) {
        SERVER.m_150109_().m_6836_(slot, stack);
    }

    private static ItemStack item(String id, String... tags) {
        Item item = new Item(tags);
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return new ItemStack(item);
    }

    private static void pressG(String what) {
        ClientKeybindHandler.OPEN_SLOT_KEY.press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
        System.out.println("\nG " + what + ": screen " + MC.f_91080_ + ", packets sent in all " + SERVER.f_8906_.f_9742_.sent.size());
        if (MC.f_91080_ != null) show();
    }

    private static void click(int slot, String what) {
        SERVER.f_36096_.m_150399_(slot, 0, ClickType.PICKUP, SERVER);
        SERVER.f_36096_.m_38946_();
        System.out.println("\nClick: " + what);
        show();
    }

    private static void show() {
        System.out.println("  sword NBT: " + SERVER.m_21205_().m_41783_() + ", carried: " + SERVER.f_36096_.m_142621_());
        GuiGraphics graphics = new GuiGraphics();
        MC.f_91080_.m_88315_(graphics, 100, 100, 0.0F);
        graphics.drawn.forEach(line -> System.out.println("  drew " + line));
    }
}
