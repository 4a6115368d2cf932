// Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): one node of the document.
package com.google.firebase.database;

import com.google.gson.Gson;
import com.google.gson.JsonElement;

public class DataSnapshot {

    private final JsonElement value;

    DataSnapshot(JsonElement value) {
        this.value = value;
    }

    /**
     * The node under the given key; its value is null when there is none.
     */
    public DataSnapshot child(String key) {
        return new DataSnapshot(value != null && value.isJsonObject() ? value.getAsJsonObject().get(key) : null);
    }

    /**
     * The node as a plain Java value: String, Double, Boolean, Map or List, or null.
     */
    public Object getValue() {
        return new Gson().fromJson(value, Object.class);
    }
}
