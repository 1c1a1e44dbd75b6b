/*
 * Captures the generic type ArrayList<HashMap<String, Object>> in a subclass so Gson can read the
 * apps JSON into that shape.
 */
package com.norvalin.obbinstaller;

import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.HashMap;

class HashMapListTypeToken extends TypeToken<ArrayList<HashMap<String, Object>>> {
    final SearchTextWatcher watcher;

    HashMapListTypeToken(SearchTextWatcher watcher) {
        this.watcher = watcher;
    }
}
