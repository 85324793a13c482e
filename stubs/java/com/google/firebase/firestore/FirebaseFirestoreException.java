// Stand-in for Firestore's FirebaseFirestoreException (see FirebaseFirestore): the in-process store
// could not read or write its file.
package com.google.firebase.firestore;

public class FirebaseFirestoreException extends Exception {
    public FirebaseFirestoreException(String message, Throwable cause) {
        super(message, cause);
    }
}
