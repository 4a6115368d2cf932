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
import java.util.ArrayList;
import java.util.List;

public class DatabaseReference {

    /**
     * How often a registered listener's file is read again for changes.
     */
    private static final long CHANGE_CHECK_MILLIS = 1000;

    private final File file;

    private final List<ValueEventListener> listeners = new ArrayList<>();

    DatabaseReference(File file) {
        this.file = file;
    }

    /**
     * Reads the document and hands its root to onDataChange on the main looper, as the real SDK
     * delivers its events, then again each time the document changes, until the listener is
     * removed; a document that can't be read goes to onCancelled with the reason, and ends the
     * listening.
     */
    public ValueEventListener addValueEventListener(final ValueEventListener listener) {
        listeners.add(listener);
        final Handler mainHandler = new Handler(Looper.getMainLooper());
        mainHandler.post(new Runnable() {
            private String delivered;

            @Override
            public void run() {
                if (!listeners.contains(listener)) return;
                try (Reader reader = Files.newBufferedReader(file.toPath(), StandardCharsets.UTF_8)) {
                    JsonElement root = new Gson().fromJson(reader, JsonElement.class);
                    String text = String.valueOf(root);
                    if (!text.equals(delivered)) {
                        delivered = text;
                        listener.onDataChange(new DataSnapshot(root));
                    }
                    mainHandler.postDelayed(this, CHANGE_CHECK_MILLIS);
                } catch (IOException | JsonParseException e) {
                    listeners.remove(listener);
                    listener.onCancelled(new DatabaseError("Can't read " + file + ": " + e));
                }
            }
        });
        return listener;
    }

    public void removeEventListener(ValueEventListener listener) {
        listeners.remove(listener);
    }
}
