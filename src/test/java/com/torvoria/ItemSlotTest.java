/*
 * Exercises the mod end to end in one JVM where client and server share statics. setUp reloads the
 * mod, resets the config and runtime lists and ties the client to a fresh server player; a static
 * subscriber logs each card event's class and, while veto is set, cancels conflict checks. Helpers
 * build swords with a slotcount tag, open menus on hotbar slot 0, click with a carried item and
 * render the open screen as text lines.
 */
package com.torvoria;

import static org.junit.jupiter.api.Assertions.*;

import com.electronwill.nightconfig.core.Config;
import com.torvoria.client.ClientKeybindHandler;
import com.torvoria.config.*;
import com.torvoria.event.*;
import com.torvoria.inventory.CardInventory;
import com.torvoria.menu.*;
import com.torvoria.network.*;
import com.torvoria.screen.ItemSlotScreen;
import com.torvoria.util.CardConflictChecker;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import net.minecraft.client.Minecraft;
import net.minecraft.client.gui.GuiGraphics;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.inventory.ClickType;
import net.minecraft.world.item.*;
import net.minecraft.world.level.Level;
import net.minecraftforge.common.MinecraftForge;
import net.minecraftforge.event.TickEvent;
import net.minecraftforge.event.entity.player.PlayerEvent;
import net.minecraftforge.eventbus.api.SubscribeEvent;
import net.minecraftforge.fml.*;
import net.minecraftforge.network.NetworkEvent;
import net.minecraftforge.registries.ForgeRegistries;
import org.junit.jupiter.api.*;

class ItemSlotTest {

    /**
     * FIRE and ICE carry the tag the tests treat as the card tag; STONE has none.
     */
    static final Item SWORD = item("minecraft:diamond_sword", "forge:tools");
    static final Item FIRE = item("item_slot:fire_card", "item_slot:cards");
    static final Item ICE = item("item_slot:ice_card", "item_slot:cards");
    static final Item STONE = item("minecraft:stone");
    static final List<Object> EVENTS = new ArrayList<>();
    static final Minecraft MC = Minecraft.m_91087_();
    /**
     * setUp leaves it alone, so a test that sets it must clear it.
     */
    static boolean veto;
    /**
     * JUnit makes a new instance per test, so each test gets its own server player; false marks
     * its level as server side, against the client's true.
     */
    ServerPlayer server = new ServerPlayer(new Level(false));

    static {
        MinecraftForge.EVENT_BUS.register(ItemSlotTest.class);
    }

    static Item item(String id, String... tags) {
        Item item = new Item(tags);
        ForgeRegistries.ITEMS.register(new ResourceLocation(id), item);
        return item;
    }

    @SubscribeEvent
    static void onCardEvent(CardEvent event) {
        EVENTS.add(event.getClass());
        // The instanceof check keeps setCanceled off the inserted and removed events, which Forge
        // rejects as they are not cancelable.
        if (veto && event instanceof CardConflictCheckEvent) event.setCanceled(true);
    }

    @BeforeEach
    void setUp() throws Exception {
        ModLoader.load();
        ItemSlotConfig.COMMON_SPEC.setConfig(Config.inMemory());
        CardConflictChecker.setRuntimeGroups(List.of());
        ItemSlotFilter.setRuntimeEntries(List.of(), List.of());
        EVENTS.clear();
        MC.serverPlayer = server;
        MC.f_91074_ = new Player(new Level(true));
        // The key handler sends nothing while a screen is open.
        MC.m_91152_(null);
    }

    static ItemStack sword(int slotCount) {
        ItemStack sword = new ItemStack(SWORD);
        sword.m_41784_().m_128405_("slotcount", slotCount);
        return sword;
    }

    ItemSlotMenu menu(ItemStack weapon) {
        // The menu's held item is the same stack object that inventory slot 0 holds.
        server.m_150109_().m_6836_(0, weapon);
        return new ItemSlotMenu(1, server.m_150109_(), weapon, 0);
    }

    void click(ItemSlotMenu menu, int slot, Item carried) {
        // With null the hand keeps what it holds, so an empty hand on a filled slot takes the card
        // out.
        if (carried != null) menu.m_142503_(new ItemStack(carried));
        menu.m_150399_(slot, 0, ClickType.PICKUP, server);
    }

    static boolean takes(ItemSlotMenu menu, int slot, Item card) { return menu.f_38839_.get(slot).m_5857_(new ItemStack(card)); }
    static Item itemIn(ItemSlotMenu menu, int slot) { return menu.f_38839_.get(slot).m_7993_().m_41720_(); }
    static boolean allowed(Item item) { return ItemSlotFilter.isItemAllowed(new ItemStack(item)); }

    static boolean conflicting(Item a, Item b) {
        return CardConflictChecker.areCardsConflicting(new ItemStack(a), new ItemStack(b));
    }

    void pressG(ItemStack held) {
        server.m_150109_().m_6836_(0, held);
        ClientKeybindHandler.OPEN_SLOT_KEY.press();
        MinecraftForge.EVENT_BUS.post(new TickEvent.ClientTickEvent(TickEvent.Phase.END));
    }

    static List<String> render() {
        GuiGraphics graphics = new GuiGraphics();
        MC.f_91080_.m_88315_(graphics, 0, 0, 0.0F);
        return graphics.drawn;
    }

    @Test
    void placedCardIsStoredUnderTheConfiguredKey() {
        ItemSlotConfig.NBT_KEY.set("cards");
        ItemStack sword = sword(2);
        click(menu(sword), 1, FIRE);
        // Slot index 1 is saved as card_02 under the configured key, and a new CardInventory on
        // the same stack reads the card back.
        assertEquals("item_slot:fire_card", sword.m_41783_().m_128469_("cards").m_128469_("card_02").m_128461_("id"));
        assertSame(FIRE, new CardInventory(sword).m_8020_(1).m_41720_());
    }

    @Test
    void slotRefusesLockedSlotsNonCardsConflictsAndVetoes() {
        ItemSlotConfig.ENABLE_CONFLICT_CHECK.set(true);
        ItemSlotConfig.CONFLICT_GROUPS.set(List.of("item_slot:fire_card, item_slot:ice_card"));
        ItemSlotMenu menu = menu(sword(2));
        // sword(2) unlocks slots 0 and 1, so slot 2 refuses; STONE lacks the card tag.
        assertFalse(takes(menu, 2, FIRE));
        assertFalse(takes(menu, 0, STONE));
        click(menu, 0, FIRE);
        assertFalse(takes(menu, 1, ICE));
        // ICE fits slot 0 because the card in the target slot itself is not counted against it.
        assertTrue(takes(menu, 0, ICE));
        veto = true;
        assertFalse(takes(menu, 1, FIRE));
        veto = false;
    }

    @Test
    void cardEventsFireOnTheServerSideOnly() {
        ItemSlotMenu menu = menu(sword(2));
        click(menu, 0, FIRE);
        click(menu, 0, null);
        // The server menu posts the check, the insertion, then the removal.
        assertEquals(List.of(CardConflictCheckEvent.class, CardInsertedEvent.class, CardRemovedEvent.class), EVENTS);
        EVENTS.clear();
        CardInventory client = new CardInventory(sword(2));
        client.setLevel(new Level(true));
        client.m_6836_(0, new ItemStack(FIRE));
        // On a client-side level, writing and removing post nothing.
        client.m_7407_(0, 1);
        assertTrue(EVENTS.isEmpty());
    }

    @Test
    void takingACardOutCompactsAndShiftClickMovesCards() {
        ItemSlotMenu menu = menu(sword(3));
        click(menu, 0, FIRE);
        click(menu, 1, ICE);
        click(menu, 2, FIRE);
        // Removal compacts: ICE moves from 1 to 0 and FIRE from 2 to 1.
        click(menu, 0, null);
        assertSame(ICE, itemIn(menu, 0));
        assertSame(FIRE, itemIn(menu, 1));
        assertNull(itemIn(menu, 2));

        // Menu slot 8 is the first main inventory slot after the eight card slots.
        click(menu, 8, null);
        menu.m_7648_(server, 8);
        assertSame(FIRE, itemIn(menu, 2));
        // Shift-clicking a card searches from the last menu slot backwards, so ICE lands in hotbar
        // slot 8; compaction then moves FIRE into slot 0.
        menu.m_7648_(server, 0);
        assertSame(ICE, server.m_150109_().m_8020_(8).m_41720_());
        assertSame(FIRE, itemIn(menu, 0));
    }

    @Test
    void initialSlotsComeFromNbtThenTheFirstValidOverrideThenTheDefault() {
        ItemSlotConfig.DEFAULT_SLOTS.set(1);
        ItemSlotConfig.SLOT_OVERRIDES.set(List.of("#forge:tools", "#forge:tools=x", "minecraft:stone=5", "#forge:tools=12"));
        // A slotcount of 2 gives 2 and -1 gives 0; an untagged sword passes over the two entries
        // with no valid number and matches the last, whose 12 comes out as 8; stone gets 5, FIRE
        // the default 1.
        assertEquals(List.of(2, 0, 8, 5, 1), Stream.of(sword(2), sword(-1), new ItemStack(SWORD), new ItemStack(STONE), new ItemStack(FIRE))
                .map(stack -> new CardInventory(stack).getUnlockedSlots()).toList());
    }

    @Test
    void filterPutsTheBlacklistFirstAndMatchesIdsNamespacesAndTags() {
        assertTrue(allowed(SWORD));
        assertFalse(allowed(STONE));
        ItemSlotFilter.addWhitelist("minecraft:stone");
        assertTrue(allowed(STONE));
        // The blacklist wins over the whitelist entry just added.
        ItemSlotFilter.addBlacklist("minecraft:*");
        assertFalse(allowed(STONE));
        ItemSlotConfig.WHITELIST_ITEMS.set(List.of());
        // This replaces the runtime lists; with both whitelists empty, neither the tag pattern nor
        // the mixed-case id blocks FIRE.
        ItemSlotFilter.setRuntimeEntries(List.of(), List.of("#minecraft:*", "Item_Slot:Fire_Card"));
        assertTrue(allowed(FIRE));
    }

    @Test
    void configGroupsApplyWhileEnabledAndRuntimeGroupsAlways() {
        ItemSlotConfig.CONFLICT_GROUPS.set(List.of("item_slot:fire_card,item_slot:ice_card"));
        // Conflict checking is off by default.
        assertFalse(conflicting(FIRE, ICE));
        ItemSlotConfig.ENABLE_CONFLICT_CHECK.set(true);
        assertTrue(conflicting(FIRE, ICE));
        assertFalse(conflicting(FIRE, STONE));
        ItemSlotConfig.ENABLE_CONFLICT_CHECK.set(false);
        // Runtime groups apply with the check off.
        CardConflictChecker.setRuntimeGroups(List.of("minecraft:stone,item_slot:ice_card"));
        assertTrue(conflicting(ICE, STONE));
    }

    @Test
    void loadingRegistersTheKeyMenuTypeAndConfig() {
        assertTrue(MC.keyMappings.contains(ClientKeybindHandler.OPEN_SLOT_KEY));
        assertSame(ModMenuTypes.ITEM_SLOT_MENU.get(), ForgeRegistries.MENU_TYPES.getValue(new ResourceLocation("item_slot:item_slot")));
        assertSame(ItemSlotConfig.COMMON_SPEC, ModLoadingContext.get().configs.values().iterator().next());
    }

    @Test
    void keyPressOpensTheMenuAndItsScreenOnlyForAnAllowedItem() {
        pressG(new ItemStack(STONE));
        pressG(ItemStack.f_41583_);
        // Neither stone nor an empty hand opens a screen, and the server sends no packet back.
        assertNull(MC.f_91080_);
        assertTrue(server.f_8906_.f_9742_.sent.isEmpty());

        ItemStack sword = sword(2);
        pressG(sword);
        assertSame(sword, ((ItemSlotMenu) server.f_36096_).getCardInventory().getWeaponStack());
        assertEquals(2, assertInstanceOf(ItemSlotScreen.class, MC.f_91080_).getCardInventory().getUnlockedSlots());
    }

    @Test
    void loginSendsBothSyncPacketsWhichTheClientDecodesIntoItsLists() {
        CardConflictChecker.setRuntimeGroups(List.of("a:b,c:d"));
        ItemSlotFilter.setRuntimeEntries(List.of("e:f"), List.of("#g:h", "i:*"));
        MinecraftForge.EVENT_BUS.post(new PlayerEvent.PlayerLoggedInEvent(server));
        assertEquals(List.of(new ClientboundSyncConflictGroupsPacket(List.of("a:b,c:d")),
                new ClientboundSyncFilterPacket(List.of("e:f"), List.of("#g:h", "i:*"))), server.f_8906_.f_9742_.sent);
        // The stand-in's channel ran each packet through encode, decode and handle.
        assertEquals(List.of("a:b,c:d"), CardConflictChecker.getRuntimeGroups());
        // Client and server share these static lists, so this reads what the client handlers put
        // back after decoding.
        assertEquals(List.of("#g:h", "i:*"), ItemSlotFilter.getRuntimeBlacklist());
        NetworkEvent.Context client = new NetworkEvent.Context(null);
        // Empty packets clear both lists; the asserts right after show the queued work runs at
        // once here.
        ClientboundSyncConflictGroupsPacket.handle(new ClientboundSyncConflictGroupsPacket(List.of()), () -> client);
        ClientboundSyncFilterPacket.handle(new ClientboundSyncFilterPacket(List.of(), List.of()), () -> client);
        assertEquals(List.of(), CardConflictChecker.getRuntimeGroups());
        assertEquals(List.of(), ItemSlotFilter.getRuntimeWhitelist());
    }

    @Test
    void screenDrawsLockedSlotsAndTheSlotConflictingWithTheCarriedCard() {
        ItemSlotConfig.ENABLE_CONFLICT_CHECK.set(true);
        ItemSlotConfig.CONFLICT_GROUPS.set(List.of("item_slot:fire_card,item_slot:ice_card"));
        ItemStack sword = sword(3);
        new CardInventory(sword).m_6836_(1, new ItemStack(FIRE));
        pressG(sword);
        // The image's corner is at 125,40; card slots are 18 px apart from 8,44 in it.
        List<String> locks = render().stream().filter(line -> line.contains("slot_locked")).toList();
        assertEquals(5, locks.size());
        // Three slots are unlocked, so indexes 3 to 7 give five locks; index 3 is 8+3*18 = 62
        // across, so 125+62 = 187.
        assertEquals("texture item_slot:textures/gui/slot_locked.png at 187,84", locks.get(0));
        assertTrue(render().stream().noneMatch(line -> line.contains("slot_conflict")));
        server.f_36096_.m_142503_(new ItemStack(ICE));
        server.f_36096_.m_38946_();
        // With ICE carried, slot 1's FIRE is marked at 125+8+18 = 151, lifted to z 300.
        assertTrue(render().contains("texture item_slot:textures/gui/slot_conflict.png at 151,84 z300"));
    }
}
