/*
 * On click, starts deleteCollection for the fragment's mineId in a view-model coroutine, then
 * calls checkExport with that id.
 */
package app.importer

import android.view.View
import app.collection.deleteCollection

class DeleteClickListener(private val fragment: ImporterFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.getViewModel().launch({ fragment.getViewModel().deleteCollection(fragment.mineId,fragment.requireContext()) })
        fragment.getViewModel().checkExport(fragment.mineId)
    }
}
