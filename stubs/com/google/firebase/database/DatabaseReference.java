// Stand-in for the Firebase Realtime Database (a server): it reads its tree from the JSON file that the
// system property "database.file" names, and answers on the main thread.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import org.json.JSONObject;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

public final class DatabaseReference {
    public final String path;

    DatabaseReference(String path) {
        this.path = path;
    }

    public void addListenerForSingleValueEvent(ValueEventListener listener) {
        new Handler(Looper.getMainLooper()).post(() -> {
            Object node;
            try {
                String file = System.getProperty("database.file");
                node = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
                for (String key : path.split("/")) {
                    node = node instanceof JSONObject ? ((JSONObject) node).opt(key) : null;
                }
            } catch (Exception e) {
                // File or JSON failures arrive as cancellations, which Firebase does not report.
                listener.onCancelled(new DatabaseError(e.toString()));
                return;
            }
            String[] keys = path.split("/");
            listener.onDataChange(new DataSnapshot(keys[keys.length - 1], node));
        });
    }
}
