// Stand-in for Minecraft's Block (intermediary class_2248): made from its properties, with one state per combination of their values.
package net.minecraft;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class class_2248 {
    private final class_2689<class_2248, class_2680> definition;

    public class_2248(class_2769<?>... properties) {
        List<Map<class_2769<?>, Comparable<?>>> combinations = List.of(Map.of());
        for (class_2769<?> property : properties) {
            List<Map<class_2769<?>, Comparable<?>>> next = new ArrayList<>();
            for (Map<class_2769<?>, Comparable<?>> combination : combinations) {
                for (Comparable<?> value : property.values) {
                    Map<class_2769<?>, Comparable<?>> values = new LinkedHashMap<>(combination);
                    values.put(property, value);
                    next.add(values);
                }
            }
            combinations = next;
        }
        definition = new class_2689<>(List.of(properties), combinations.stream().map(values -> new class_2680(this, values)).toList());
    }

    /** The default state, the first of the block's states. */
    public class_2680 method_9564() {
        // Always the first state here; in the game, each block sets its own default.
        return definition.method_11662().get(0);
    }

    public class_2689<class_2248, class_2680> method_9595() {
        return definition;
    }
}
