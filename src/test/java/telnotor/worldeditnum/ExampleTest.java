/*
 * Tests share one setup from Example.start. join changes static state, so each test that reads
 * server-dependent output joins first instead of relying on test order. The expected numbers come
 * from the registration order in Example.start.
 */
package telnotor.worldeditnum;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import net.minecraft.class_2248;
import net.minecraft.class_2680;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

import org.junit.jupiter.api.BeforeAll;
import org.junit.jupiter.api.Test;

class ExampleTest {
    /**
     * Runs once: a second start would append another copy of every block, so lookups by id would
     * return the copies and air would read as raw id 8.
     */
    @BeforeAll
    static void start() throws Exception {
        Example.start();
    }

    @Test
    void serverDetectionIsRecomputedOnEveryJoin() {
        Example.join("modded");
        assertTrue(CommonHelper.serverHasMod);
        Example.join("vanilla");
        assertFalse(CommonHelper.serverHasMod);
        Example.join("modded");
        assertTrue(CommonHelper.serverHasMod);
    }

    @Test
    void itemTooltipShowsRawIdWithModAndLegacyIdWithout() throws Exception {
        Example.join("modded");
        // 6 is red_wool's raw id, shown with the mod; without it a legacy number is shown.
        assertEquals("minecraft:red_wool (6)", Example.query("item", "minecraft:red_wool"));
        assertEquals("minecraft:stick", Example.query("item", "minecraft:stick"));
        Example.join("vanilla");
        assertEquals("minecraft:red_wool (35)", Example.query("item", "minecraft:red_wool"));
        assertEquals("minecraft:sculk", Example.query("item", "minecraft:sculk"));
    }

    @Test
    void jadeLineShowsStateIndexWithModAndLegacyDataWithout() throws Exception {
        Example.join("modded");
        // oak_log is raw id 5; axis=x is its state 0 and shows no data part, axis=y is state 1.
        assertEquals("minecraft:oak_log (5)", Example.query("block", "minecraft:oak_log[axis=x]"));
        assertEquals("minecraft:oak_log (5:1)", Example.query("block", "minecraft:oak_log[axis=y]"));
        Example.join("vanilla");
        assertEquals("minecraft:oak_log (17)", Example.query("block", "minecraft:oak_log[axis=y]"));
        assertEquals("minecraft:oak_log (17:4)", Example.query("block", "minecraft:oak_log[axis=x]"));
        assertEquals("minecraft:grass_block", Example.query("block", "minecraft:grass_block[snowy=true]"));
    }

    @Test
    void worldEditTakesRawIdsAndStateNumbers() throws Exception {
        // The first number is a raw block id and the optional second a state number: 5 is
        // oak_log's default axis=x, 5:1 its second state.
        assertEquals("minecraft:air", Example.query("worldedit", "0"));
        assertEquals("minecraft:oak_log[axis=x]", Example.query("worldedit", "5"));
        assertEquals("minecraft:oak_log[axis=y]", Example.query("worldedit", "5:1"));
    }

    @Test
    void worldEditGivesNullForNegativeUnknownOrOutOfRangeNumbers() throws Exception {
        // -1 is below the first raw id, 99 beyond the eight blocks, and 5:3 beyond oak_log's three
        // states 0 to 2.
        assertEquals("null", Example.query("worldedit", "-1"));
        assertEquals("null", Example.query("worldedit", "99"));
        assertEquals("null", Example.query("worldedit", "99:0"));
        assertEquals("null", Example.query("worldedit", "5:3"));
    }

    @Test
    void legacyTableReadsBlockPropertiesAndSkipsMissingBlocks() {
        // oak_log's states are axis=x, y, z in that order.
        class_2680 logAlongZ = block("oak_log").method_9595().method_11662().get(2);
        assertArrayEquals(new int[]{17, 8}, LegacyMapper.get(logAlongZ).orElseThrow());
        assertTrue(LegacyMapper.get(block("sculk").method_9564()).isEmpty());
    }

    private static class_2248 block(String name) {
        return class_7923.field_41175.method_10223(class_2960.method_12829(name));
    }
}
