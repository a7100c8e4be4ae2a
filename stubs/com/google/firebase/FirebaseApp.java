// Stand-in for Firebase's FirebaseApp: keeps the named apps of this process; initializing a name a
// second time throws IllegalStateException, as the real one does.
package com.google.firebase;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

public final class FirebaseApp {
    private static final Map<String, FirebaseApp> sApps = new HashMap<>();

    private final Context context;
    private final FirebaseOptions options;
    private final String name;

    private FirebaseApp(Context context, FirebaseOptions options, String name) {
        this.context = context;
        this.options = options;
        this.name = name;
    }

    public static FirebaseApp initializeApp(Context context, FirebaseOptions options, String name) {
        String key = name.trim();
        synchronized (sApps) {
            if (sApps.containsKey(key)) {
                throw new IllegalStateException("FirebaseApp name " + key + " already exists!");
            }
            FirebaseApp app = new FirebaseApp(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context, options, key);
            sApps.put(key, app);
            return app;
        }
    }

    /**
     * TEST ONLY (production code never calls this): forgets every app, as a new process would.
     * A Robolectric run keeps statics across tests while each test creates the Application again.
     */
    public static void clearInstancesForTest() {
        synchronized (sApps) {
            sApps.clear();
        }
    }
}
