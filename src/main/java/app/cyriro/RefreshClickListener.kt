package app.cyriro

import android.view.View
import com.quarinex.`fun`.ui.main.thirdparty.hot.cyriro.CyriRoListsActivity

/** The reverse icon: loads the genres again, as a pull-to-refresh does. */
class RefreshClickListener(private val activity: CyriRoListsActivity) : View.OnClickListener {
    override fun onClick(view: View) {
        CyriRoRefreshListener(activity).onRefresh()
    }
}
