package cyriro

import android.view.View
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.ui.main.thirdparty.hot.cyriro.CyriRoListsActivity

/** Closes the Hot genre list. */
object FinishClickListener : View.OnClickListener {
    override fun onClick(view: View) {
        ActivityHelper.finish(CyriRoListsActivity::class.java)
    }
}
