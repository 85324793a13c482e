/*
 * Uploads every favourite from RoomFavHelper.queryAllReadFav to the Firestore document named by id
 * in the Collector collection, together with the current time, then closes the loading dialog and
 * shows a toast.
 */
package app.collection

import android.content.Context
import android.widget.Toast
import app.dialogs.LoadingDialog
import com.google.firebase.Timestamp
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import java.util.Date
import java.util.HashMap

class ExportCollectionCoroutine(private val viewModel: CollectionViewModel,
                                private val id:String,
                                private val progressDialog: LoadingDialog,
                                val context: Context) {
    suspend fun run() {
        val favEntries = RoomFavHelper.queryAllReadFav()
        val user: MutableMap<String, Any> = HashMap()
        val time = Timestamp(Date())
        // The list goes in under data and the time under timeStamp; set without merge options
        // replaces any earlier export stored under the same id.
        user["data"] = favEntries as Any
        user["timeStamp"] = time
        // The write is not awaited; the dialog is closed right after it is started
        viewModel.firestore.collection("Collector")
            .document(id)
            .set(user)
        progressDialog.dialog.dismiss()
        Toast.makeText(context,"Export Collection Done",Toast.LENGTH_SHORT).show()
    }
}
