/*
 * At class load, reads a bundled JSON resource whose "blocks" object maps keys like "35:14" to
 * block-state strings. Each string is turned into a game block state by looking up the block id
 * and then applying the bracketed properties. The resulting state-to-pair map is kept immutable
 * for get. Any exception while loading ends the loop, but entries already read are kept. If the
 * resource is absent, the stream is null, the reader throws, and the map stays empty.
 */
package telnotor.worldeditnum;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2689;
import net.minecraft.class_2769;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public class LegacyMapper {
    private static final Map<class_2680, int[]> STATE_TO_LEGACY;

    static {
        Map<class_2680, int[]> map = new HashMap<>();
        // The path is built from the mod id, so it reads /assets/worldeditnum/legacy.json.
        try (InputStream stream = LegacyMapper.class.getResourceAsStream("/assets/%s/legacy.json".formatted(CommonHelper.MODID))) {
            InputStreamReader reader = new InputStreamReader(stream, StandardCharsets.UTF_8);
            JsonObject root = new Gson().fromJson(reader, JsonObject.class);
            JsonObject blocks = root.getAsJsonObject("blocks");
            for (Map.Entry<String, JsonElement> entry : blocks.entrySet()) {
                class_2680 state = parseBlockState(entry.getValue().getAsString());
                // Strings whose block id is malformed or not registered are skipped.
                if (state == null) {
                    continue;
                }
                // A key such as "35:14" becomes {35, 14}. A key without a colon throws here and
                // stops loading the rest.
                String[] parts = entry.getKey().split(":");
                // Several keys can resolve to the same state, for example when their properties
                // were ignored. Gson keeps entries in file order, so the first key wins.
                map.putIfAbsent(state, new int[]{Integer.parseInt(parts[0]), Integer.parseInt(parts[1])});
            }
        } catch (Exception ignored) {
        }
        STATE_TO_LEGACY = Map.copyOf(map);
    }

    /**
     * Returns an empty Optional for any state that the resource does not map.
     */
    public static Optional<int[]> get(class_2680 state) {
        return Optional.ofNullable(STATE_TO_LEGACY.get(state));
    }

    /**
     * For "minecraft:oak_log[axis=x]", this takes the block's default state and sets axis to x. A
     * string without a bracket yields just the default state.
     */
    private static class_2680 parseBlockState(String str) {
        int bracket = str.indexOf('[');
        String blockIdStr = bracket >= 0 ? str.substring(0, bracket) : str;

        class_2960 blockId = class_2960.method_12829(blockIdStr);
        if (blockId == null) {
            return null;
        }
        class_2248 block = class_7923.field_41175.method_10223(blockId);
        if (block == null) {
            return null;
        }

        class_2680 state = block.method_9564();

        if (bracket < 0) {
            return state;
        }

        // Assumes the string ends with ']' and drops that character.
        String propsStr = str.substring(bracket + 1, str.length() - 1);
        class_2689<class_2248, class_2680> definition = block.method_9595();
        for (String propEntry : propsStr.split(",")) {
            String[] kv = propEntry.split("=", 2);
            // Entries without '=' are ignored, as are property names the block does not have.
            if (kv.length == 2) {
                class_2769<?> property = definition.method_11663(kv[0]);
                if (property != null) {
                    state = setProperty(state, property, kv[1]);
                }
            }
        }

        return state;
    }

    /**
     * Raw types let a property of unknown value type accept its parsed value. A value that fails
     * to parse leaves the state unchanged.
     */
    private static class_2680 setProperty(class_2680 state, class_2769 property, String value) {
        Optional<?> parsed = property.method_11900(value);
        if (parsed.isPresent()) {
            return state.method_11657(property, (Comparable) parsed.get());
        }
        return state;
    }
}
