/*
 * Runs the mod's code outside the game against stub registries. start fills the block registry and
 * a local item registry, then runs every main and then every client entrypoint listed in
 * fabric.mod.json. join sets which channels the server accepts and fires the JOIN listeners. query
 * turns an item id, a block state or WorldEdit numbers into the call a mixin handler would get in
 * the game, and returns its text. start must come first, and item and block answers follow the
 * server joined last.
 */
package telnotor.worldeditnum;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStreamReader;
import java.lang.reflect.Method;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;
import java.util.Set;

import net.fabricmc.api.ClientModInitializer;
import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayConnectionEvents;
import net.fabricmc.fabric.api.client.networking.v1.ClientPlayNetworking;
import net.fabricmc.fabric.api.networking.v1.ServerPlayNetworking;
import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2680;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.spongepowered.asm.mixin.injection.callback.CallbackInfoReturnable;

import snownee.jade.api.BlockAccessor;
import telnotor.worldeditnum.mixins.ItemStackMixin;
import telnotor.worldeditnum.mixins.LegacyMapperMixin;
import telnotor.worldeditnum.mixins.RegistryNameProviderMixin;

/**
 * Does the game's part for this mod: registers a few blocks and items, runs the entrypoints that
 * fabric.mod.json names, joins a server and calls the mixins' handlers where the game would.
 * Usage: Example modded|vanilla [item ID | block ID[prop=value,...] | worldedit ID[:DATA]]...
 */
public class Example {
    /**
     * Items live here because the block registry is the only one the stubs provide; raw ids follow
     * registration order, so stick, registered last, is 8.
     */
    static final class_2378<class_1792> ITEMS = new class_2378<>();

    public static void main(String[] args) throws Exception {
        start();
        join(args[0]);
        System.out.println("serverHasMod: " + CommonHelper.serverHasMod);
        // Reads the remaining words as kind and argument pairs; an odd last word is ignored.
        for (int i = 1; i + 1 < args.length; i += 2) {
            System.out.println(args[i] + " " + args[i + 1] + " -> " + query(args[i], args[i + 1]));
        }
    }

    static void start() throws Exception {
        class_2769<Boolean> snowy = new class_2769<>("snowy", false, true);
        // Values in this order give oak_log its states axis=x, y, z as state numbers 0, 1, 2.
        class_2769<String> axis = new class_2769<>("axis", "x", "y", "z");
        // Registration order sets the raw ids in both registries: air 0, stone 1, granite 2,
        // grass_block 3, dirt 4, oak_log 5, red_wool 6, sculk 7.
        register("air");
        register("stone");
        register("granite");
        register("grass_block", snowy);
        register("dirt");
        register("oak_log", axis);
        register("red_wool");
        register("sculk");
        class_2378.method_10230(ITEMS, class_2960.method_12829("stick"), new class_1792());

        JsonObject entrypoints = new Gson().fromJson(new InputStreamReader(
                Example.class.getResourceAsStream("/fabric.mod.json"), StandardCharsets.UTF_8), JsonObject.class)
                .getAsJsonObject("entrypoints");
        for (JsonElement name : entrypoints.getAsJsonArray("main")) {
            ((ModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitialize();
        }
        for (JsonElement name : entrypoints.getAsJsonArray("client")) {
            ((ClientModInitializer) Class.forName(name.getAsString()).getConstructor().newInstance()).onInitializeClient();
        }
    }

    private static void register(String name, class_2769<?>... properties) {
        class_2960 id = class_2960.method_12829(name);
        class_2248 block = class_2378.method_10230(class_7923.field_41175, id, new class_2248(properties));
        class_2378.method_10230(ITEMS, id, new class_1747(block));
    }

    /** A "modded" server announces the channels that have server receivers, a "vanilla" one none. */
    static void join(String server) {
        // canSend answers from this set until the next join; a modded server offers a copy of the
        // channels that have server receivers at this moment.
        ClientPlayNetworking.announce(server.equals("modded") ? ServerPlayNetworking.getGlobalReceivers() : Set.of());
        // Runs every JOIN listener in registration order with null handler, sender and client, so
        // a listener that uses them fails here.
        ClientPlayConnectionEvents.JOIN.listeners.forEach(listener -> listener.onPlayReady(null, null, null));
    }

    static String query(String kind, String arg) throws Exception {
        switch (kind) {
            case "item" -> {
                class_2960 id = class_2960.method_12829(arg);
                class_1792 item = ITEMS.method_10223(id);
                // Stands in for the stack by returning the looked-up item; an unknown id gives a
                // null item.
                ItemStackMixin stack = new ItemStackMixin() {
                    @Override
                    public class_1792 method_7909() {
                        return item;
                    }
                };
                return (String) call(ItemStackMixin.class, stack, "redirectID", id);
            }
            case "block" -> {
                // Splitting on either bracket turns minecraft:oak_log[axis=y] into
                // minecraft:oak_log and axis=y; without brackets there is one part and the default
                // state stays.
                String[] parts = arg.split("[\\[\\]]");
                class_2960 id = class_2960.method_12829(parts[0]);
                class_2248 block = class_7923.field_41175.method_10223(id);
                class_2680 state = block.method_9564();
                for (String entry : parts.length > 1 ? parts[1].split(",") : new String[0]) {
                    String[] kv = entry.split("=");
                    class_2769 property = block.method_9595().method_11663(kv[0]);
                    // Raw types let a property of any value type take the parsed value; an unknown
                    // value throws, an unknown property name gives null.
                    state = state.method_11657(property, (Comparable) property.method_11900(kv[1]).orElseThrow());
                }
                class_2680 looked = state;
                return (String) call(RegistryNameProviderMixin.class, new RegistryNameProviderMixin(), "redirectID",
                        id, null, (BlockAccessor) () -> looked);
            }
            case "worldedit" -> {
                // The handler sets its answer on this callback; if it sets none, the value stays
                // null and the query prints null.
                CallbackInfoReturnable<Object> cir = new CallbackInfoReturnable<>("getBlockFromLegacy", true);
                String[] numbers = arg.split(":");
                // Each number plus the callback: 5:1 gives [5, 1, cir] and 5 gives [5, cir], which
                // selects the handler overload with that many parameters.
                Object[] args = new Object[numbers.length + 1];
                for (int i = 0; i < numbers.length; i++) {
                    args[i] = Integer.valueOf(numbers[i]);
                }
                args[numbers.length] = cir;
                call(LegacyMapperMixin.class, new LegacyMapperMixin() {
                }, "injectRegistryReader", args);
                return String.valueOf(cir.getReturnValue());
            }
            default -> throw new IllegalArgumentException("Unknown query " + kind);
        }
    }

    /** Calls the mixin's private handler with these arguments, as the woven game method would. */
    private static Object call(Class<?> mixin, Object target, String name, Object... args) throws Exception {
        // Searches only methods declared on the mixin class itself, by name and argument count
        // alone; the first match wins, so overloads must differ in count.
        Method method = Arrays.stream(mixin.getDeclaredMethods())
                .filter(m -> m.getName().equals(name) && m.getParameterCount() == args.length).findFirst().orElseThrow();
        method.setAccessible(true);
        return method.invoke(target, args);
    }
}
