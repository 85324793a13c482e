// Stand-in for Firestore's DocumentReference (see FirebaseFirestore): writes, reads, deletes and
// watches one document of the in-process store. The data handed to set is kept as JSON (objects by
// their fields), as the cloud store keeps plain values.
package com.google.firebase.firestore;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;
import java.io.IOException;
import java.util.Map;

public class DocumentReference {
    private final FirebaseFirestore firestore;
    private final String path;

    DocumentReference(FirebaseFirestore firestore, String path) {
        this.firestore = firestore;
        this.path = path;
    }

    /** Replaces the document with data. */
    public Task<Void> set(Map<String, Object> data) {
        try {
            firestore.write(path, FirebaseFirestore.GSON.toJsonTree(data).getAsJsonObject());
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(new FirebaseFirestoreException("cannot write " + path, e));
        }
    }

    public Task<DocumentSnapshot> get() {
        try {
            return Tasks.forResult(new DocumentSnapshot(firestore.read(path)));
        } catch (IOException e) {
            return Tasks.forException(new FirebaseFirestoreException("cannot read " + path, e));
        }
    }

    public Task<Void> delete() {
        try {
            firestore.write(path, null);
            return Tasks.forResult(null);
        } catch (IOException e) {
            return Tasks.forException(new FirebaseFirestoreException("cannot write " + path, e));
        }
    }

    /** The listener gets the document now and after every later set or delete, on the main thread. */
    public ListenerRegistration addSnapshotListener(EventListener<DocumentSnapshot> listener) {
        return firestore.listen(path, listener);
    }
}
