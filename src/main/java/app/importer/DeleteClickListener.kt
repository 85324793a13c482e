package app.importer

import android.view.View
import app.collection.DeleteCollectionCoroutine

class DeleteClickListener(private val fragment: ImporterFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getViewModel().launch(DeleteCollectionCoroutine(fragment.getViewModel(),fragment.mineId,fragment.requireContext()))
        // Rechecks the exists state, which decides which buttons are visible.
        fragment.getViewModel().checkExport(fragment.mineId)
    }
}
