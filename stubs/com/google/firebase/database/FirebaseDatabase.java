// Stand-in for the Firebase Realtime Database SDK, which no registry serves. The database is a JSON
// document read from the file that the system property "firebase.database" names (default
// stubs/database.json). Only the members that the app calls are here.
package com.google.firebase.database;

import java.io.File;

public class FirebaseDatabase {

    private static final FirebaseDatabase instance = new FirebaseDatabase();

    public static FirebaseDatabase getInstance() {
        return instance;
    }

    /**
     * The root of the document.
     */
    public DatabaseReference getReference() {
        return new DatabaseReference(new File(System.getProperty("firebase.database", "stubs/database.json")));
    }
}
