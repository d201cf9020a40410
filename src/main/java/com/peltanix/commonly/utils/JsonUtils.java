package com.peltanix.commonly.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

public class JsonUtils {
    /**
     * One shared instance serves every caller; Gson instances are thread-safe.
     */
    private static final Gson GSON = new Gson();

    /**
     * Null when the text is empty or is not JSON of that shape.
     */
    public static <T> T parseByGson(String json, Class<T> cls) {
        try {
            return GSON.fromJson(json, cls);
        } catch (JsonParseException | IllegalStateException e) {
            return null;
        }
    }
}
