package app.importer

import android.view.View
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.ui.main.collection.importer.ImporterActivity

/** The importer's back button (and system back): closes the importer. */
val CloseImporterListener = View.OnClickListener {
    ActivityHelper.finish(ImporterActivity::class.java)
}
