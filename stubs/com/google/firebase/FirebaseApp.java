// Stand-in for Firebase's app setup (a server's client): nothing to set up here.
package com.google.firebase;

import android.content.Context;

public final class FirebaseApp {
    public static FirebaseApp initializeApp(Context context) {
        return new FirebaseApp();
    }
}
