package app.sling

import android.view.View

/** The reload button after a failed first load: loads the genres and the first genre's items again. */
class ReloadClickListener(private val fragment: SlingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.getProjectCategory()
    }
}
