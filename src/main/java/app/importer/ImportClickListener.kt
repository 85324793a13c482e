package app.importer

import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import app.collection.ImportCollectionCoroutine
import com.quarinex.pro.R

class ImportClickListener(private val fragment: ImporterFragment):View.OnClickListener {
    override fun onClick(v: View?) {
        // The progress message is shown before launch, and the coroutine receives the same
        // progress dialog. The import code is read from the field at click time.
        fragment.progressDialog.showProgressWithMessage(fragment.requireContext(),fragment.getString(R.string.Importing))
        fragment.getViewModel().launch({
            ImportCollectionCoroutine(
                fragment.getViewModel(),
                fragment.requireView().findViewById<AppCompatEditText>(R.id.importCode).text.toString(),
                fragment.mineId,
                fragment.progressDialog,
                fragment.requireContext()
            ).run()
        })
    }
}
