/*
 * Deletes the Firestore "Collector" document for the id without waiting for the result, and shows
 * a toast straight away.
 */
package app.collection

import android.content.Context
import android.widget.Toast

fun CollectionViewModel.deleteCollection(id: String, context: Context) {
    firestore.collection("Collector").document(id)
            .delete()
    Toast.makeText(context, "Delete Your Saved Collection", Toast.LENGTH_SHORT).show()
}
