// Stand-in for the Firebase Realtime Database (a server): it reads its tree from the JSON file that the
// system property "database.file" names, and answers on the main thread.
package com.google.firebase.database;

public final class DatabaseError {
    public final String message;

    DatabaseError(String message) {
        this.message = message;
    }
}
