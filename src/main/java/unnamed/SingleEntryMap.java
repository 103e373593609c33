/*
 * A HashMap created holding exactly one key/value pair. The key and value fields keep the
 * constructor arguments even if the map later changes.
 */
package unnamed;

import java.util.HashMap;

public final class SingleEntryMap extends HashMap<String, String> {
    private String key;
    private String value;
    public SingleEntryMap(String key, String value) {
        super();
        this.key = key;
        this.value = value;
        put(this.key, this.value);
    }
}
