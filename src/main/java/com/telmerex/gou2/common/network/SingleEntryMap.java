/*
 * A HashMap that starts with one key/value pair, which is also kept in final fields.
 */
package com.telmerex.gou2.common.network;

import java.util.HashMap;

class SingleEntryMap extends HashMap<String, String> {

    final String key;
    final String val;

    SingleEntryMap(String key, String val) {
        this.key = key;
        this.val = val;
        // Later put or remove calls change the map's contents but never the key and val fields.
        put(key, val);
    }

}
