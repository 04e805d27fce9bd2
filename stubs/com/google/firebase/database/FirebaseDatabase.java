/*
 * Stand-in for Firebase Realtime Database (com.google.firebase:firebase-database), which is not
 * served here: one in-memory tree per process, filled once from the JSON file named by the system
 * property "firebase.database" when it is set.
 */
package com.google.firebase.database;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class FirebaseDatabase {

    private static FirebaseDatabase instance;

    /** A node is a Map of its children in the order they were stored; a leaf is its value. */
    private final Map<String, Object> root = new LinkedHashMap<>();

    public static synchronized FirebaseDatabase getInstance() {
        if (instance == null) {
            instance = new FirebaseDatabase();
            String file = System.getProperty("firebase.database");
            if (file != null) {
                try {
                    String json = new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8);
                    instance.root.putAll(toNode(new JSONObject(json)));
                } catch (IOException | JSONException e) {
                    throw new IllegalStateException("firebase.database: cannot read " + file, e);
                }
            }
        }
        return instance;
    }

    public DatabaseReference getReference(String path) {
        return new DatabaseReference(this, segments(new ArrayList<String>(), path));
    }

    /** Splits a path on "/", leaving out empty segments, so that "users/" is the users node. */
    static List<String> segments(List<String> parent, String path) {
        List<String> result = new ArrayList<>(parent);
        for (String segment : path.split("/")) {
            if (!segment.isEmpty()) {
                result.add(segment);
            }
        }
        return result;
    }

    /** The node or value at path, or null where there is none. */
    Object read(List<String> path) {
        Object node = root;
        for (String segment : path) {
            if (!(node instanceof Map)) {
                return null;
            }
            node = ((Map<?, ?>) node).get(segment);
        }
        return node;
    }

    /**
     * Stores value at path, making the nodes above it; null removes what is there. The root
     * holds nodes alone: writing it clears the tree.
     */
    @SuppressWarnings("unchecked")
    void write(List<String> path, Object value) {
        if (path.isEmpty()) {
            root.clear();
            return;
        }
        Map<String, Object> node = root;
        for (String segment : path.subList(0, path.size() - 1)) {
            Object child = node.get(segment);
            if (!(child instanceof Map)) {
                child = new LinkedHashMap<String, Object>();
                node.put(segment, child);
            }
            node = (Map<String, Object>) child;
        }
        String key = path.get(path.size() - 1);
        if (value == null) {
            node.remove(key);
        } else {
            node.put(key, value);
        }
    }

    /** An object becomes a node; an array's items become the children "0", "1", ... */
    private static Map<String, Object> toNode(Object json) throws JSONException {
        Map<String, Object> node = new LinkedHashMap<>();
        if (json instanceof JSONArray) {
            JSONArray array = (JSONArray) json;
            for (int i = 0; i < array.length(); i++) {
                node.put(String.valueOf(i), toValue(array.get(i)));
            }
        } else {
            JSONObject object = (JSONObject) json;
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                node.put(key, toValue(object.get(key)));
            }
        }
        return node;
    }

    private static Object toValue(Object json) throws JSONException {
        if (json instanceof JSONObject || json instanceof JSONArray) {
            return toNode(json);
        }
        return json == JSONObject.NULL ? null : json;
    }
}
