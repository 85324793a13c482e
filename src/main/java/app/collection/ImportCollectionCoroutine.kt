/*
 * Fetches the collection exported under another id from the Firestore Collector collection and
 * queues each entry for local storage. run first rejects an id equal to mineId, then a null or
 * empty one, with a toast for each. Otherwise the document is mapped to FavDataGen and each entry
 * is handed to its own FavImportCoroutine through viewModel.launch. The loading dialog is
 * dismissed on every exit path, including a failed fetch.
 */
package app.collection

import android.content.Context
import android.widget.Toast
import app.dialogs.LoadingDialog
import com.quarinex.`fun`.model.beans.FavDataGen
import com.quarinex.pro.R

class ImportCollectionCoroutine(private val viewModel: CollectionViewModel,
                                private val id:String?,
                                private val mineId:String,
                                private val progressDialog: LoadingDialog,
                                val context: Context) {
    fun run() {
        // Checked before the empty case; the isNullOrEmpty check below is also what lets id be
        // passed as non-null to document.
        if (id == mineId) {
            progressDialog.dialog.dismiss()
            Toast.makeText(context,context.getString(R.string.wrongExportId),Toast.LENGTH_SHORT).show()
            return
        }
        if (id.isNullOrEmpty()){
            progressDialog.dialog.dismiss()
            Toast.makeText(context,context.getString(R.string.enterExportId),Toast.LENGTH_SHORT).show()
            return
        }
        viewModel.firestore.collection("Collector")
            .document(id)
            .get()
            .addOnSuccessListener {
                val favDataGen = it.toObject(FavDataGen::class.java)
                // A missing document or a missing data field ends the import here.
                val favEntryList = favDataGen?.data
                if (favEntryList == null) {
                    progressDialog.dialog.dismiss()
                    return@addOnSuccessListener
                }
                // Each entry is stored in its own coroutine
                favEntryList.forEach { favdata ->
                    viewModel.launch({ FavImportCoroutine(viewModel, favdata).run() })
                }
                // The success toast appears once the coroutines are launched, not after they
                // finish, so entries may still be written after it shows.
                progressDialog.dialog.dismiss()
                Toast.makeText(context,context.getString(R.string.collectionDone),Toast.LENGTH_SHORT).show()
            }
            .addOnFailureListener {
                progressDialog.dialog.dismiss()
                Toast.makeText(context, it.localizedMessage ?: it.toString(), Toast.LENGTH_SHORT).show()
            }
    }
}
