// Stand-in of the Bukkit API for GUI Admin Tools: not the real server.
package org.bukkit.configuration.serialization;

import java.util.Map;

/**
 * Written to YAML as a map with "==" holding the class name; read back through the class's
 * public static deserialize(Map&lt;String, Object&gt;).
 */
public interface ConfigurationSerializable {

    Map<String, Object> serialize();
}
