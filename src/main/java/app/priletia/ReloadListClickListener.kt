package app.priletia

import android.view.View

/** The empty list's reload button loads the checked genre again. */
class ReloadListClickListener(val fragment: PrileTiaFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.getViewModel().refreshProjectList()
    }
}
