// Stand-in for the Firebase Realtime Database (a server): it reads its tree from the JSON file that the
// system property "database.file" names, and answers on the main thread.
package com.google.firebase.database;

public class DatabaseException extends RuntimeException {
    public DatabaseException(String message) {
        super(message);
    }
}
