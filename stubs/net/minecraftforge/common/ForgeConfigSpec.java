// Stand-in for Forge: config values by dotted path, each with its default and its check.
package net.minecraftforge.common;

import com.electronwill.nightconfig.core.*;

import java.util.*;
import java.util.function.*;

public class ForgeConfigSpec {

    private final List<ConfigValue<?>> values = new ArrayList<>();

    /** Takes each value from the config as its check corrects it; one missing or past correcting gets its default. */
    public void setConfig(UnmodifiableConfig config) {
        for (ConfigValue<?> value : values) {
            value.value = Optional.ofNullable(config.get(value.path)).map(value.check).orElse(value.defaultValue);
        }
    }

    public static class Builder {

        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private String path = "";

        /**
         * Comments are dropped, while Forge writes them into the config file.
         */
        public Builder comment(String... lines) { return this; }

        public Builder push(String name) {
            path += name + ".";
            return this;
        }

        public Builder pop() {
            // An unmatched pop leaves the path empty here, while Forge throws.
            path = path.substring(0, path.lastIndexOf('.', path.length() - 2) + 1);
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            return add(new ConfigValue<>(path + name, defaultValue, v -> defaultValue.getClass().isInstance(v) ? v : null));
        }

        public BooleanValue define(String name, boolean defaultValue) {
            return add(new BooleanValue(path + name, defaultValue));
        }

        public <T> ConfigValue<List<? extends T>> defineListAllowEmpty(String name, List<? extends T> defaultValue, Predicate<Object> elementValidator) {
            return add(new ConfigValue<>(path + name, defaultValue, v -> v instanceof List<?> list && (list.isEmpty() || list.stream().anyMatch(elementValidator)) ? list.stream().filter(elementValidator).toList() : null));
        }

        public IntValue defineInRange(String name, int defaultValue, int min, int max) {
            return add(new IntValue(path + name, defaultValue, v -> v instanceof Integer i ? Math.max(min, Math.min(max, i)) : null));
        }

        public ForgeConfigSpec build() { return spec; }

        private <V extends ConfigValue<?>> V add(V value) {
            spec.values.add(value);
            return value;
        }
    }

    public static class ConfigValue<T> {

        private final String path;
        private final T defaultValue;
        private final UnaryOperator<Object> check;
        private Object value;

        ConfigValue(String path, T defaultValue, UnaryOperator<Object> check) {
            this.path = path;
            this.defaultValue = defaultValue;
            this.check = check;
            this.value = defaultValue;
        }

        @SuppressWarnings("unchecked")
        public T get() { return (T) value; }

        public void set(T value) { this.value = value; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> {
        BooleanValue(String path, boolean defaultValue) { super(path, defaultValue, v -> v instanceof Boolean ? v : null); }
    }

    public static class IntValue extends ConfigValue<Integer> {
        IntValue(String path, int defaultValue, UnaryOperator<Object> check) { super(path, defaultValue, check); }
    }
}
