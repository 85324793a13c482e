/*
 * Exposes the user's saved collection items from the local fav store. It also watches one
 * Firestore "Collector" document for an earlier export. loadData and deleteHistory go through
 * RoomFavHelper inside launch blocks. checkExport keeps a single snapshot listener, whose
 * registration it shares with onCleared.
 */
package app.collection

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.google.firebase.firestore.FirebaseFirestore
import com.google.firebase.firestore.ListenerRegistration
import com.quarinex.`fun`.model.beans.FavDataGen
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import java.text.SimpleDateFormat

class CollectionViewModel : BaseViewModel() {
    val firestore = FirebaseFirestore.getInstance()

    private val repository by lazy { CollectionRepository() }

    val collectionItems = MutableLiveData<List<Favdata>>()
    val empty = MutableLiveData<Boolean>()

    val exists = MutableLiveData<Boolean>()
    val lastSavedDate = MutableLiveData<String>()

    /**
     * Each new checkExport call and onCleared remove this before replacing or dropping it, so at
     * most one listener writes into exists and lastSavedDate.
     */
    private var exportRegistration: ListenerRegistration? = null

    fun checkExport(id: String) {
        launch({
            exportRegistration?.remove()
            exportRegistration = firestore.collection("Collector").document(id)
                    .addSnapshotListener({ document, firebaseFirestoreException ->
                        if (document == null) return@addSnapshotListener
                        if (document.exists()) {
                            exists.value = true
                            // The converted object and its timeStamp are both asserted non-null,
                            // so a document without that field throws here.
                            val fav = document.toObject(FavDataGen::class.java)!!
                            // Month is not zero-padded, and HH is the 24-hour clock.
                            val formatter = SimpleDateFormat("dd/M/yyyy HH:mm:ss")
                            lastSavedDate.value = formatter.format(fav.timeStamp!!.toDate())
                        }
                        // This runs for every snapshot, so deleting the document sets exists back
                        // to false while lastSavedDate keeps its last value.
                        exists.value = document.exists()
                    })
        })

    }

    fun deleteHistory(favdata: Favdata) {
        launch({
            repository.run {
                RoomFavHelper.deleteReadFav(favdata)
            }
        })
    }

    fun loadData(type: String?) {
        launch({
            empty.value = false
            val list = repository.run {
                RoomFavHelper.queryReadFavByType(type)
            }
            collectionItems.value = list.toList()
            // empty ends as true only when the query returned nothing.
            empty.value = list.isEmpty()
        })
    }

    override fun onCleared() {
        // Detaching here stops snapshots from reaching the LiveData after the ViewModel is
        // cleared.
        exportRegistration?.remove()
        exportRegistration = null
        super.onCleared()
    }
}
