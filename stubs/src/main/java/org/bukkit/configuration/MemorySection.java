// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.configuration;

import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.Map;
import java.util.Set;

import org.bukkit.inventory.ItemStack;

/**
 * A section of a configuration tree, addressed by dotted paths. The root may hold a tree of
 * default values that get(path) falls back to.
 */
public class MemorySection implements ConfigurationSection {

    protected final Map<String, Object> map = new LinkedHashMap<>();
    private final MemorySection root;
    private final String fullPath;
    private MemorySection defaults;

    protected MemorySection() {
        this.root = this;
        this.fullPath = "";
    }

    private MemorySection(MemorySection parent, String key) {
        this.root = parent.root;
        this.fullPath = parent.fullPath.isEmpty() ? key : parent.fullPath + "." + key;
    }

    protected MemorySection defaults() {
        if (root.defaults == null) {
            root.defaults = new MemorySection();
        }
        return root.defaults;
    }

    private MemorySection walk(String[] keys, boolean create) {
        MemorySection section = this;
        for (int i = 0; i < keys.length - 1; i++) {
            Object child = section.map.get(keys[i]);
            if (!(child instanceof MemorySection)) {
                if (!create) {
                    return null;
                }
                child = new MemorySection(section, keys[i]);
                section.map.put(keys[i], child);
            }
            section = (MemorySection) child;
        }
        return section;
    }

    private Object own(String path) {
        if (path.isEmpty()) {
            return this;
        }
        String[] keys = path.split("\\.", -1);
        MemorySection section = walk(keys, false);
        return section != null ? section.map.get(keys[keys.length - 1]) : null;
    }

    /**
     * Lists only this section's own keys, unlike Bukkit, which adds the default section's keys
     * when copyDefaults is on.
     */
    @Override
    public Set<String> getKeys(boolean deep) {
        Set<String> keys = new LinkedHashSet<>();
        map.forEach((key, value) -> {
            keys.add(key);
            if (deep && value instanceof MemorySection) {
                ((MemorySection) value).getKeys(true).forEach(sub -> keys.add(key + "." + sub));
            }
        });
        return keys;
    }

    @Override
    public Object get(String path) {
        Object value = own(path);
        if (value == null && root.defaults != null) {
            value = root.defaults.own(fullPath.isEmpty() ? path : fullPath + "." + path);
        }
        return value;
    }

    /**
     * An empty path stores a value under the key "" here, unlike Bukkit, which throws
     * IllegalArgumentException.
     */
    @Override
    public void set(String path, Object value) {
        String[] keys = path.split("\\.", -1);
        MemorySection section = walk(keys, value != null);
        if (section == null) {
            return;
        }
        String key = keys[keys.length - 1];
        if (value == null) {
            section.map.remove(key);
        } else if (value instanceof ConfigurationSection) {
            ConfigurationSection from = (ConfigurationSection) value;
            ConfigurationSection copy = createSection(path);
            for (String sub : from.getKeys(false)) {
                copy.set(sub, from.get(sub));
            }
        } else {
            section.map.put(key, value);
        }
    }

    /**
     * Bukkit also throws IllegalArgumentException for an empty path here; this stub makes a
     * section under the key "".
     */
    @Override
    public ConfigurationSection createSection(String path) {
        String[] keys = path.split("\\.", -1);
        MemorySection section = walk(keys, true);
        MemorySection created = new MemorySection(section, keys[keys.length - 1]);
        section.map.put(keys[keys.length - 1], created);
        return created;
    }

    public boolean contains(String path) {
        return get(path) != null;
    }

    /**
     * Ignores copyDefaults, unlike Bukkit, where isSet counts default values too when that option
     * is on.
     */
    public boolean isSet(String path) {
        return own(path) != null;
    }

    public boolean isConfigurationSection(String path) {
        return get(path) instanceof ConfigurationSection;
    }

    public ConfigurationSection getConfigurationSection(String path) {
        Object value = get(path);
        return value instanceof ConfigurationSection ? (ConfigurationSection) value : null;
    }

    public String getString(String path) {
        Object value = get(path);
        return value != null ? value.toString() : null;
    }

    public String getString(String path, String def) {
        Object value = own(path);
        return value != null ? value.toString() : def;
    }

    public int getInt(String path) {
        Object value = get(path);
        return value instanceof Number ? ((Number) value).intValue() : 0;
    }

    public double getDouble(String path) {
        return number(get(path), 0);
    }

    public double getDouble(String path, double def) {
        return number(own(path), def);
    }

    private static double number(Object value, double def) {
        return value instanceof Number ? ((Number) value).doubleValue() : def;
    }

    public boolean getBoolean(String path) {
        Object value = get(path);
        return value instanceof Boolean ? (Boolean) value : false;
    }

    public boolean getBoolean(String path, boolean def) {
        Object value = own(path);
        return value instanceof Boolean ? (Boolean) value : def;
    }

    public ItemStack getItemStack(String path) {
        Object value = get(path);
        return value instanceof ItemStack ? (ItemStack) value : null;
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "[path='" + fullPath + "']";
    }
}
