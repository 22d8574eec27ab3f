// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.configuration.file;

public class YamlConfigurationOptions {

    String header;
    boolean copyDefaults;

    YamlConfigurationOptions() {
    }

    /**
     * Written as comment lines above the values on save.
     */
    public YamlConfigurationOptions header(String header) {
        this.header = header;
        return this;
    }

    /**
     * When true, save first copies every default value that is not set into the configuration.
     */
    public YamlConfigurationOptions copyDefaults(boolean copyDefaults) {
        this.copyDefaults = copyDefaults;
        return this;
    }
}
