package com.mellania.moralshortstoriesinEnglish;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;

/** What the Remote Config server answers, built up key by key: each value a JSON list as a string. */
final class RemoteValues {
    private final JSONObject values = new JSONObject();

    /** Serves {"listName": [entries...]} under the key, from now on. */
    RemoteValues serve(String key, String listName, JSONObject... entries) throws JSONException, IOException {
        JSONArray list = new JSONArray();
        for (JSONObject entry : entries) {
            list.put(entry);
        }
        values.put(key, new JSONObject().put(listName, list).toString());
        Screens.remoteConfig(values.toString());
        return this;
    }

    static JSONObject entry(String... keysAndValues) throws JSONException {
        JSONObject entry = new JSONObject();
        for (int i = 0; i < keysAndValues.length; i += 2) {
            entry.put(keysAndValues[i], keysAndValues[i + 1]);
        }
        return entry;
    }

    /** An other_apps_1 entry. */
    static JSONObject app(String name, String packageName) throws JSONException {
        return entry("app_name", name, "app_desc", name + ", from the same maker", "app_package_name", packageName,
                "app_short_url", "https://example.org/" + packageName, "app_icon_url", "file:///icons/" + packageName + ".png",
                "app_feature_garphic", "file:///features/" + packageName + ".png");
    }
}
