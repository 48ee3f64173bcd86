// Stand-in for the Firebase Realtime Database (a server): it reads its tree from the JSON file that the
// system property "database.file" names, and answers on the main thread.
package com.google.firebase.database;

public final class FirebaseDatabase {
    private static final FirebaseDatabase INSTANCE = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return INSTANCE;
    }

    /**
     * No path check here, unlike Firebase.
     */
    public DatabaseReference getReference(String path) {
        return new DatabaseReference(path);
    }
}
