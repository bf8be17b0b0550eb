// Stand-in for Forge: opens a menu on the server, then its menu and screen on the client from the extra
// data, and sends the client the menu's contents.
package net.minecraftforge.network;

import java.util.function.*;

import net.minecraft.client.*;
import net.minecraft.client.gui.screens.*;
import net.minecraft.network.*;
import net.minecraft.server.level.*;
import net.minecraft.world.*;
import net.minecraft.world.entity.player.*;
import net.minecraft.world.inventory.*;

public final class NetworkHooks {

    private static int containerCounter;

    private NetworkHooks() {}

    public static void openScreen(ServerPlayer player, MenuProvider provider, Consumer<FriendlyByteBuf> extraData) {
        int windowId = containerCounter = containerCounter % 100 + 1;
        AbstractContainerMenu menu = provider.m_7208_(windowId, player.m_150109_(), player);
        player.f_36096_ = menu;
        FriendlyByteBuf data = new FriendlyByteBuf();
        extraData.accept(data);

        Minecraft minecraft = Minecraft.m_91087_();
        Inventory clientInv = minecraft.f_91074_.m_150109_();
        AbstractContainerMenu clientMenu = menu.m_6772_().create(windowId, clientInv, data);
        minecraft.f_91074_.f_36096_ = clientMenu;
        minecraft.m_91152_(MenuScreens.create(clientMenu, clientInv, provider.m_5446_()));
        menu.m_38946_();
    }
}
