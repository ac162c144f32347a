// Stand-in for Minecraft's StateDefinition (intermediary class_2689): a block's properties and all its states.
package net.minecraft;

import java.util.List;

public class class_2689<O, S> {
    private final List<class_2769<?>> properties;
    private final List<S> states;

    class_2689(List<class_2769<?>> properties, List<S> states) {
        this.properties = properties;
        this.states = states;
    }

    public class_2769<?> method_11663(String name) {
        return properties.stream().filter(p -> p.name.equals(name)).findFirst().orElse(null);
    }

    public List<S> method_11662() {
        return states;
    }
}
