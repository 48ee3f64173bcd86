// Stand-in for the Firebase Realtime Database (a server): it reads its tree from the JSON file that the
// system property "database.file" names, and answers on the main thread.
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Modifier;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class DataSnapshot {
    private final String key;
    private final Object value;

    DataSnapshot(String key, Object value) {
        this.key = key;
        this.value = value;
    }

    public String getKey() {
        return key;
    }

    /** The children in key order of the file (objects) or index order (arrays). */
    public Iterable<DataSnapshot> getChildren() {
        List<DataSnapshot> children = new ArrayList<>();
        if (value instanceof JSONObject) {
            for (Iterator<String> keys = ((JSONObject) value).keys(); keys.hasNext(); ) {
                String child = keys.next();
                children.add(new DataSnapshot(child, ((JSONObject) value).opt(child)));
            }
        } else if (value instanceof JSONArray) {
            for (int i = 0; i < ((JSONArray) value).length(); i++) {
                children.add(new DataSnapshot(String.valueOf(i), ((JSONArray) value).opt(i)));
            }
        }
        return children;
    }

    /** Fills a new object's public fields from the child values of the same name; null when there is no object here. */
    public <T> T getValue(Class<T> type) {
        // A leaf gives null here even as String, unlike Firebase, which converts it.
        if (!(value instanceof JSONObject)) {
            return null;
        }
        JSONObject object = (JSONObject) value;
        try {
            T result = type.getDeclaredConstructor().newInstance();
            for (Field field : type.getFields()) {
                if (Modifier.isStatic(field.getModifiers()) || !object.has(field.getName())) continue;
                Class<?> fieldType = field.getType();
                String name = field.getName();
                if (fieldType == int.class) field.setInt(result, object.getInt(name));
                else if (fieldType == long.class) field.setLong(result, object.getLong(name));
                else if (fieldType == boolean.class) field.setBoolean(result, object.getBoolean(name));
                else if (fieldType == String.class) field.set(result, object.getString(name));
                else throw new DatabaseException("Can't convert " + name + " to " + fieldType);
            }
            return result;
        } catch (ReflectiveOperationException | org.json.JSONException e) {
            throw new DatabaseException(e.toString());
        }
    }
}
