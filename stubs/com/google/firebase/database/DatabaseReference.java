// Stand-in for the Firebase Realtime Database SDK (see FirebaseDatabase): a reference to the root
// of the JSON document in a file.
package com.google.firebase.database;

import android.os.Handler;
import android.os.Looper;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;

import java.io.File;
import java.io.IOException;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

public class DatabaseReference {

    private final File file;

    DatabaseReference(File file) {
        this.file = file;
    }

    /**
     * Reads the document and hands its root to onDataChange on the main looper, as the real SDK
     * delivers its events; a document that can't be read goes to onCancelled with the reason.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        Handler mainHandler = new Handler(Looper.getMainLooper());
        try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
            final DataSnapshot snapshot = new DataSnapshot(new Gson().fromJson(reader, JsonElement.class));
            mainHandler.post(() -> listener.onDataChange(snapshot));
        } catch (IOException | JsonParseException e) {
            final DatabaseError error = new DatabaseError("Can't read " + file + ": " + e);
            mainHandler.post(() -> listener.onCancelled(error));
        }
        return listener;
    }
}
