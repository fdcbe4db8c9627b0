// Stand-in for NeoForge's ModConfigSpec.
package net.neoforged.neoforge.common;

import java.util.ArrayList;
import java.util.List;
import net.neoforged.fml.config.IConfigSpec;

/** Values live in memory with their defaults; nothing is read from or written to a file. */
public class ModConfigSpec implements IConfigSpec {
    private final List<ConfigValue<?>> values;

    private ModConfigSpec(List<ConfigValue<?>> values) { this.values = List.copyOf(values); }

    /** Stand-in: every value in the order it was defined. */
    public List<ConfigValue<?>> getValues() { return values; }

    public static class Builder {
        private final List<String> path = new ArrayList<>();
        private final List<ConfigValue<?>> values = new ArrayList<>();
        private String translation;
        private String[] comment = new String[0];

        /** Opens a section, which takes the translation and comment given before it; the stand-in keeps neither. */
        public Builder push(String name) {
            path.add(name);
            translation = null;
            comment = new String[0];
            return this;
        }

        public Builder pop() {
            path.remove(path.size() - 1);
            return this;
        }

        public Builder translation(String key) { translation = key; return this; }
        public Builder comment(String... lines) { comment = lines; return this; }

        public BooleanValue define(String name, boolean def) { return add(new BooleanValue(spec(name, def, null, null))); }

        public IntValue defineInRange(String name, int def, int min, int max) { return add(new IntValue(spec(name, def, min, max))); }

        public DoubleValue defineInRange(String name, double def, double min, double max) { return add(new DoubleValue(spec(name, def, min, max))); }

        private <T extends Comparable<? super T>> ValueSpec spec(String name, Object def, T min, T max) {
            List<String> full = new ArrayList<>(path);
            full.add(name);
            ValueSpec s = new ValueSpec(full, def, min == null ? null : new Range<>(min, max), translation, comment);
            translation = null;
            comment = new String[0];
            return s;
        }

        private <V extends ConfigValue<?>> V add(V value) {
            values.add(value);
            return value;
        }

        public ModConfigSpec build() { return new ModConfigSpec(values); }
    }

    public record Range<V extends Comparable<? super V>>(V min, V max) {
        public V getMin() { return min; }
        public V getMax() { return max; }
        public boolean test(Object v) { return min.getClass().isInstance(v) && min.compareTo(cast(v)) <= 0 && max.compareTo(cast(v)) >= 0; }
        @SuppressWarnings("unchecked") private V cast(Object v) { return (V) v; }
    }

    public record ValueSpec(List<String> path, Object defaultValue, Range<?> range, String translationKey, String[] comment) {
        public Object getDefault() { return defaultValue; }
        public Range<?> getRange() { return range; }
        public String getTranslationKey() { return translationKey; }
    }

    public static class ConfigValue<T> {
        private final ValueSpec spec;
        private T value;

        @SuppressWarnings("unchecked")
        ConfigValue(ValueSpec spec) {
            this.spec = spec;
            this.value = (T) spec.defaultValue();
        }

        /**
         * Returns the held value at once, starting from the default; NeoForge's get throws until
         * the config has been loaded.
         */
        public T get() { return value; }
        public T getDefault() { return getRaw(spec.defaultValue()); }
        public List<String> getPath() { return spec.path(); }
        public ValueSpec getSpec() { return spec; }

        /** A value outside the range is refused, as the game's config corrects it. */
        public void set(T v) {
            if (spec.range() != null && !spec.range().test(v)) throw new IllegalArgumentException(v + " is outside " + spec.range());
            value = v;
        }

        @SuppressWarnings("unchecked") private T getRaw(Object o) { return (T) o; }
    }

    public static class BooleanValue extends ConfigValue<Boolean> { BooleanValue(ValueSpec s) { super(s); } }
    public static class IntValue extends ConfigValue<Integer> { IntValue(ValueSpec s) { super(s); } }
    public static class DoubleValue extends ConfigValue<Double> { DoubleValue(ValueSpec s) { super(s); } }
}
