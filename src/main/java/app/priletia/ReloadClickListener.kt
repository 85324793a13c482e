package app.priletia

import android.view.View

/** The error view's reload button loads the genres and the first genre's page again. */
class ReloadClickListener(val fragment: PrileTiaFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        fragment.getViewModel().getProjectCategory()
    }
}
