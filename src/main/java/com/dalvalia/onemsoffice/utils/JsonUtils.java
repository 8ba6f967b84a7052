/*
 * Wraps one shared Gson instance, which is thread-safe, for object and list conversion. It also
 * reads status and info from error bodies of the server envelope without a model class. Malformed
 * JSON never escapes: objects fall back to null, lists to empty and code to -1.
 */
package com.dalvalia.onemsoffice.utils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.reflect.TypeToken;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson helpers. Lists come back empty, never null, for empty or bad JSON.
 */
public class JsonUtils {
    private static final Gson gson = new Gson();

    public static String toJson(Object object) {
        return gson.toJson(object);
    }

    public static <T> T fromJson(String json, Class<T> cls) {
        try {
            // Returns null both for malformed JSON and for null or empty input, which Gson maps to
            // null.
            return gson.fromJson(json, cls);
        } catch (Exception e) {
            return null;
        }
    }

    public static <T> ArrayList<T> parseList(String json, Class<T> cls) {
        try {
            // getParameterized builds the type ArrayList<cls> at runtime, so elements come back as
            // cls objects instead of Gson's generic maps.
            ArrayList<T> list = gson.fromJson(json, TypeToken.getParameterized(ArrayList.class, cls).getType());
            if (list != null) {
                return list;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return new ArrayList<>();
    }

    public static <T> List<T> jsonToList(String json, Class<T> cls) {
        return parseList(json, cls);
    }

    /** The status of an error body in the envelope. */
    public static int getCode(String errorBody) {
        JsonElement status = field(errorBody, "status");
        // -1 when the body is not a JSON object or has no non-null status.
        return status == null ? -1 : status.getAsInt();
    }

    /** The info of an error body in the envelope; the body itself when it has none. */
    public static String getMessage(String errorBody) {
        JsonElement info = field(errorBody, "info");
        // A null body gives the text "null".
        return info == null ? String.valueOf(errorBody) : info.getAsString();
    }

    private static JsonElement field(String json, String name) {
        try {
            JsonObject object = JsonParser.parseString(json).getAsJsonObject();
            JsonElement element = object.get(name);
            // A JSON null counts as missing, so callers handle only one case.
            return element == null || element.isJsonNull() ? null : element;
        } catch (Exception e) {
            return null;
        }
    }
}
