// Stand-in for Firestore's EventListener (see FirebaseFirestore): gets each snapshot, or the error
// that kept it from being read.
package com.google.firebase.firestore;

public interface EventListener<T> {
    void onEvent(T value, FirebaseFirestoreException error);
}
