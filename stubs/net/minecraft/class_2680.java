// Stand-in for Minecraft's BlockState (intermediary class_2680): a block with one value for each of its properties.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.stream.Collectors;

public class class_2680 {
    private final class_2248 block;
    private final Map<class_2769<?>, Comparable<?>> values;

    class_2680(class_2248 block, Map<class_2769<?>, Comparable<?>> values) {
        this.block = block;
        this.values = values;
    }

    public class_2248 method_26204() {
        return block;
    }

    /** The state of the same block that differs from this one in the given property only. */
    public <T extends Comparable<T>, V extends T> class_2680 method_11657(class_2769<T> property, V value) {
        Map<class_2769<?>, Comparable<?>> wanted = new HashMap<>(values);
        wanted.put(property, value);
        return block.method_9595().method_11662().stream().filter(s -> s.values.equals(wanted)).findFirst().orElseThrow();
    }

    @Override
    public String toString() {
        String id = class_7923.field_41175.method_10221(block).toString();
        return values.isEmpty() ? id : values.entrySet().stream()
                .map(e -> e.getKey().name + "=" + e.getValue()).collect(Collectors.joining(",", id + "[", "]"));
    }
}
