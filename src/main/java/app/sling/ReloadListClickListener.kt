package app.sling

import android.view.View

/** The empty list's reload button: loads the checked genre again. */
class ReloadListClickListener(private val fragment: SlingFragment) : View.OnClickListener {
    override fun onClick(view: View) {
        fragment.viewModel.refreshProjectList()
    }
}
