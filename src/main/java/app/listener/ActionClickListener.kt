package app.listener

import android.view.View

/** The error view's reload button loads the genres and the first genre's page again. */
class ActionClickListener(private val fragment: AnimeBoxFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.viewModel.getProjectCategory()
    }
}
