// Stand-in for Forge's ForgeConfigSpec.
package net.minecraftforge.common;

import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import java.util.function.Predicate;

import com.electronwill.nightconfig.core.file.FileConfig;

public class ForgeConfigSpec {
    private FileConfig config;

    public void load(Path file) {
        config = FileConfig.of(file);
        if (Files.exists(file)) {
            config.load();
        }
    }

    public static class Builder {
        private final ForgeConfigSpec spec = new ForgeConfigSpec();
        private final List<String> path = new ArrayList<>();

        public void push(String name) {
            path.add(name);
        }

        public void pop() {
            path.remove(path.size() - 1);
        }

        public Builder comment(String comment) {
            return this;
        }

        public <T> ConfigValue<T> define(String name, T defaultValue) {
            List<String> valuePath = new ArrayList<>(path);
            valuePath.add(name);
            return new ConfigValue<>(spec, valuePath, defaultValue);
        }

        public <T> ConfigValue<List<? extends T>> defineList(String name, List<? extends T> defaultValue, Predicate<Object> validator) {
            // Ignores the validator, unlike Forge, which checks list entries against it.
            return define(name, defaultValue);
        }

        public ForgeConfigSpec build() {
            return spec;
        }
    }

    public record ConfigValue<T>(ForgeConfigSpec spec, List<String> path, T defaultValue) {
        public T get() {
            // Falls back to the default before loading; Forge throws instead.
            return spec.config == null ? defaultValue : spec.config.getOrElse(path, defaultValue);
        }
    }
}
