/*
 * Screen for exporting, importing and deleting a collection keyed by a short device code.
 * initViews derives that code into mineId, shows it, and attaches four click listeners that read
 * mineId and the view model back through the fragment, so mineId must be set before any click.
 * observeData switches which controls are visible from the view model's exists flag and writes the
 * last export date.
 */
package app.importer

import android.provider.Settings
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.lifecycle.Observer
import app.base.BaseVmFragment
import app.collection.CollectionViewModel
import com.quarinex.pro.R

class ImporterFragment : BaseVmFragment<CollectionViewModel>() {

    var mineId = ""

    override fun getLayoutId() = R.layout.fragment_importer
    override fun getViewModelClass() = CollectionViewModel::class.java

    override fun initViews() {


        // Takes the first nine characters (indices 0 to 8) of the device's ANDROID_ID.
        mineId = Settings.Secure.getString(requireActivity().contentResolver, Settings.Secure.ANDROID_ID).slice(0..8)
        requireView().findViewById<TextView>(R.id.mycode).text = mineId

        requireView().findViewById<TextView>(R.id.mycode).setOnClickListener(CopyCodeClickListener(this))

        requireView().findViewById<Button>(R.id.importdata).setOnClickListener(ImportClickListener(this))

        requireView().findViewById<Button>(R.id.export).setOnClickListener(ExportClickListener(this))

        requireView().findViewById<Button>(R.id.ivDelete).setOnClickListener(DeleteClickListener(this))

        getViewModel().checkExport(mineId)


    }

    override fun observeData() {

        // When exists is true the code, delete button and export date show and export hides; when
        // false, the reverse.
        getViewModel().exists.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.mycode).visibility = if (it) View.VISIBLE else View.GONE
            requireView().findViewById<Button>(R.id.ivDelete).visibility = if (it) View.VISIBLE else View.GONE
            requireView().findViewById<TextView>(R.id.exported_date).visibility = if (it) View.VISIBLE else View.GONE
            requireView().findViewById<Button>(R.id.export).visibility = if (it) View.GONE else View.VISIBLE
        })

        getViewModel().lastSavedDate.observe(this, Observer {
            requireView().findViewById<TextView>(R.id.exported_date).text = getString(R.string.LastExportedDate) + it
        })

    }

}
