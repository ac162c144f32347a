// Stand-in for Minecraft's Property (intermediary class_2769): a name and its values.
package net.minecraft;

import java.util.List;
import java.util.Optional;

public class class_2769<T extends Comparable<T>> {
    final String name;
    final List<T> values;

    @SafeVarargs
    public class_2769(String name, T... values) {
        this.name = name;
        this.values = List.of(values);
    }

    public Optional<T> method_11900(String value) {
        return values.stream().filter(v -> v.toString().equals(value)).findFirst();
    }
}
