// Stand-in for Minecraft's Registry (intermediary class_2378): entries by id, with raw ids in registration order.
package net.minecraft;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class class_2378<T> {
    private final List<T> entries = new ArrayList<>();
    private final Map<class_2960, T> byId = new HashMap<>();
    private final Map<T, class_2960> ids = new HashMap<>();

    /**
     * Accepts a repeated id without a check, unlike Minecraft's registries, which reject a
     * duplicate key.
     */
    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        registry.entries.add(entry);
        registry.byId.put(id, entry);
        registry.ids.put(entry, id);
        return entry;
    }

    public T method_10223(class_2960 id) {
        return byId.get(id);
    }

    public class_2960 method_10221(T entry) {
        return ids.get(entry);
    }

    public int method_10206(T entry) {
        return entries.indexOf(entry);
    }

    public T method_10200(int rawId) {
        return rawId >= 0 && rawId < entries.size() ? entries.get(rawId) : null;
    }
}
