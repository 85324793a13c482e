/*
 * On click, shows an exporting progress message and runs ExportCollectionCoroutine for mineId in a
 * view-model coroutine, handing it the same progress dialog; checkExport is then called for that
 * id.
 */
package app.importer

import android.view.View
import app.collection.ExportCollectionCoroutine
import com.quarinex.pro.R

class ExportClickListener (private val fragment: ImporterFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.progressDialog.showProgressWithMessage(fragment.requireContext(),fragment.getString(
            R.string.Exporting))
        fragment.getViewModel().launch({
            ExportCollectionCoroutine(
                fragment.getViewModel(),
                fragment.mineId,
                fragment.progressDialog,
                fragment.requireContext()
            ).run()
        })
        fragment.getViewModel().checkExport(fragment.mineId)
    }
}
