// Stand-in for Firestore's ListenerRegistration (see FirebaseFirestore): stops one snapshot listener.
package com.google.firebase.firestore;

public interface ListenerRegistration {
    void remove();
}
