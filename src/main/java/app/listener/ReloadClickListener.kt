package app.listener

import android.view.View

/** The empty list's reload button loads the checked genre again. */
class ReloadClickListener(private val fragment: AnimeBoxFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.refreshProjectList()
    }
}
