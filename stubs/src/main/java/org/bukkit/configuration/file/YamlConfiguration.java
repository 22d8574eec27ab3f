// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.configuration.file;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.lang.reflect.Method;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import org.bukkit.configuration.ConfigurationSection;
import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.MemorySection;
import org.bukkit.configuration.serialization.ConfigurationSerializable;
import org.yaml.snakeyaml.DumperOptions;
import org.yaml.snakeyaml.LoaderOptions;
import org.yaml.snakeyaml.Yaml;
import org.yaml.snakeyaml.constructor.SafeConstructor;
import org.yaml.snakeyaml.error.YAMLException;
import org.yaml.snakeyaml.representer.Representer;

/**
 * Reads and writes the tree with SnakeYAML in block style. A ConfigurationSerializable value is
 * written as a map whose "==" key holds its class name.
 */
public class YamlConfiguration extends FileConfiguration {

    private static final String TYPE_KEY = "==";
    private final YamlConfigurationOptions options = new YamlConfigurationOptions();

    public YamlConfigurationOptions options() {
        return options;
    }

    /**
     * A missing file gives an empty configuration; an unreadable or invalid one is logged and
     * also gives an empty configuration.
     */
    public static YamlConfiguration loadConfiguration(File file) {
        YamlConfiguration config = new YamlConfiguration();
        try {
            config.load(file);
        } catch (FileNotFoundException ignored) {
        } catch (IOException | InvalidConfigurationException e) {
            Logger.getLogger(YamlConfiguration.class.getName()).log(Level.SEVERE, "Cannot load " + file, e);
            return new YamlConfiguration();
        }
        return config;
    }

    private static Yaml yaml() {
        DumperOptions dumper = new DumperOptions();
        dumper.setDefaultFlowStyle(DumperOptions.FlowStyle.BLOCK);
        dumper.setIndent(2);
        dumper.setSplitLines(false);
        LoaderOptions loader = new LoaderOptions();
        return new Yaml(new SafeConstructor(loader), new Representer(dumper), dumper, loader);
    }

    @Override
    public String saveToString() {
        // Writes missing defaults into this configuration itself, so they stay set after saving;
        // Bukkit only adds them to the output.
        if (options.copyDefaults) {
            MemorySection defaults = defaults();
            for (String key : defaults.getKeys(true)) {
                if (!defaults.isConfigurationSection(key) && !isSet(key)) {
                    set(key, defaults.get(key));
                }
            }
        }
        StringBuilder out = new StringBuilder();
        if (options.header != null) {
            for (String line : options.header.split("\n", -1)) {
                out.append(line.isEmpty() ? "#" : "# " + line).append('\n');
            }
            out.append('\n');
        }
        Object values = toPlain(this);
        if (!((Map<?, ?>) values).isEmpty()) {
            out.append(yaml().dump(values));
        }
        return out.toString();
    }

    private static Object toPlain(Object value) {
        if (value instanceof ConfigurationSection) {
            ConfigurationSection section = (ConfigurationSection) value;
            Map<String, Object> map = new LinkedHashMap<>();
            for (String key : section.getKeys(false)) {
                map.put(key, toPlain(section.get(key)));
            }
            return map;
        }
        if (value instanceof ConfigurationSerializable) {
            Map<String, Object> map = new LinkedHashMap<>();
            // Always the class name; Bukkit writes the @SerializableAs alias when the class has
            // one.
            map.put(TYPE_KEY, value.getClass().getName());
            ((ConfigurationSerializable) value).serialize().forEach((k, v) -> map.put(k, toPlain(v)));
            return map;
        }
        if (value instanceof Map) {
            Map<Object, Object> map = new LinkedHashMap<>();
            ((Map<?, ?>) value).forEach((k, v) -> map.put(k, toPlain(v)));
            return map;
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(toPlain(o));
            }
            return list;
        }
        return value;
    }

    @Override
    public void loadFromString(String contents) throws InvalidConfigurationException {
        Object data;
        try {
            // Comments are dropped and the header option stays as it was, unlike Bukkit, which
            // reads the leading comment block back into the header.
            data = yaml().load(contents);
        } catch (YAMLException e) {
            throw new InvalidConfigurationException(e.getMessage(), e);
        }
        map.clear();
        if (data == null) {
            return;
        }
        if (!(data instanceof Map)) {
            throw new InvalidConfigurationException("Top level is not a map.");
        }
        fill(this, (Map<?, ?>) data);
    }

    private static void fill(ConfigurationSection section, Map<?, ?> values) throws InvalidConfigurationException {
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            String key = String.valueOf(entry.getKey());
            Object value = entry.getValue();
            if (value instanceof Map && !((Map<?, ?>) value).containsKey(TYPE_KEY)) {
                fill(section.createSection(key), (Map<?, ?>) value);
            } else {
                section.set(key, fromPlain(value));
            }
        }
    }

    private static Object fromPlain(Object value) throws InvalidConfigurationException {
        if (value instanceof Map) {
            Map<String, Object> map = new LinkedHashMap<>();
            for (Map.Entry<?, ?> entry : ((Map<?, ?>) value).entrySet()) {
                map.put(String.valueOf(entry.getKey()), fromPlain(entry.getValue()));
            }
            Object type = map.remove(TYPE_KEY);
            return type == null ? map : deserialize(String.valueOf(type), map);
        }
        if (value instanceof List) {
            List<Object> list = new ArrayList<>();
            for (Object o : (List<?>) value) {
                list.add(fromPlain(o));
            }
            return list;
        }
        return value;
    }

    private static Object deserialize(String name, Map<String, Object> values) throws InvalidConfigurationException {
        try {
            Class<?> type = findClass(name);
            if (!ConfigurationSerializable.class.isAssignableFrom(type)) {
                throw new InvalidConfigurationException(name + " is not serializable.");
            }
            // Only a static deserialize(Map) is tried and aliases are not resolved, unlike Bukkit,
            // which also accepts a static valueOf(Map) or a Map constructor and looks up
            // registered aliases.
            Method method = type.getMethod("deserialize", Map.class);
            if (!Modifier.isStatic(method.getModifiers())) {
                throw new InvalidConfigurationException(name + " has no static deserialize.");
            }
            return method.invoke(null, values);
        } catch (ReflectiveOperationException | RuntimeException e) {
            throw new InvalidConfigurationException("Cannot deserialize " + name, e);
        }
    }

    private static Class<?> findClass(String name) throws ClassNotFoundException {
        ClassLoader context = Thread.currentThread().getContextClassLoader();
        if (context != null) {
            try {
                return Class.forName(name, false, context);
            } catch (ClassNotFoundException ignored) {
            }
        }
        return Class.forName(name, false, YamlConfiguration.class.getClassLoader());
    }
}
