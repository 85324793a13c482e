// Stand-in for Cloud Firestore (Firebase is not served here, and the cloud store is a server): a
// small document store in the process. Each document is kept as a JSON object under its path
// ("collection/id") in one file under the app's files dir; set and delete tell the document's
// snapshot listeners on the main thread. No network.
package com.google.firebase.firestore;

import android.app.ActivityThread;
import android.os.Handler;
import android.os.Looper;
import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;
import java.io.Reader;
import java.io.Writer;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class FirebaseFirestore {
    static final Gson GSON = new Gson();
    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static FirebaseFirestore instance;

    private final File file;
    private final Map<String, List<EventListener<DocumentSnapshot>>> listeners = new HashMap<>();

    private FirebaseFirestore(File file) {
        this.file = file;
    }

    /** One store for the running app, kept in its files dir. */
    public static synchronized FirebaseFirestore getInstance() {
        File file = new File(ActivityThread.currentApplication().getFilesDir(), "firestore-documents.json");
        if (instance == null || !instance.file.equals(file)) {
            instance = new FirebaseFirestore(file);
        }
        return instance;
    }

    public CollectionReference collection(String collectionPath) {
        return new CollectionReference(this, collectionPath);
    }

    synchronized JsonObject read(String path) throws IOException {
        JsonElement document = readAll().get(path);
        return document == null ? null : document.getAsJsonObject();
    }

    /** Stores data under path, or removes the document when data is null, then tells its listeners. */
    synchronized void write(String path, JsonObject data) throws IOException {
        JsonObject all = readAll();
        if (data == null) {
            all.remove(path);
        } else {
            all.add(path, data);
        }
        try (Writer out = new OutputStreamWriter(new FileOutputStream(file), StandardCharsets.UTF_8)) {
            GSON.toJson(all, out);
        }
        List<EventListener<DocumentSnapshot>> documentListeners = listeners.get(path);
        if (documentListeners != null) {
            for (EventListener<DocumentSnapshot> listener : documentListeners) {
                deliver(listener, data);
            }
        }
    }

    private JsonObject readAll() throws IOException {
        if (!file.exists()) {
            return new JsonObject();
        }
        try (Reader in = new InputStreamReader(new FileInputStream(file), StandardCharsets.UTF_8)) {
            return JsonParser.parseReader(in).getAsJsonObject();
        }
    }

    /** Adds the listener and hands it the document as it stands now; the registration removes it. */
    synchronized ListenerRegistration listen(String path, EventListener<DocumentSnapshot> listener) {
        List<EventListener<DocumentSnapshot>> documentListeners = listeners.get(path);
        if (documentListeners == null) {
            documentListeners = new ArrayList<>();
            listeners.put(path, documentListeners);
        }
        documentListeners.add(listener);
        try {
            deliver(listener, read(path));
        } catch (IOException e) {
            MAIN.post(() -> listener.onEvent(null, new FirebaseFirestoreException("cannot read " + path, e)));
        }
        return () -> removeListener(path, listener);
    }

    private synchronized void removeListener(String path, EventListener<DocumentSnapshot> listener) {
        listeners.get(path).remove(listener);
    }

    private static void deliver(EventListener<DocumentSnapshot> listener, JsonObject data) {
        DocumentSnapshot snapshot = new DocumentSnapshot(data);
        MAIN.post(() -> listener.onEvent(snapshot, null));
    }
}
