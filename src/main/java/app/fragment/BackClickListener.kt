package app.fragment

import android.view.View
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.ui.main.TPFragActivity

/** TPFragActivity's ivBack (and its system back): closes the screen through ActivityHelper, by class. */
object BackClickListener : View.OnClickListener {
    override fun onClick(v: View?) = ActivityHelper.finish(TPFragActivity::class.java)
}
