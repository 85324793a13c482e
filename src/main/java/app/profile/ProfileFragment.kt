/*
 * Shows the profile screen: it hides the toolbar on television devices, wires each row to a web
 * page, a toast, an email chooser, an article screen or an activity, and shows either the login
 * prompt or the user's nickname and ID. refreshLoginState runs once when the views are set up and
 * again whenever a login-state event arrives on the event bus, so the rows follow UserInfoStore.
 */
package app.profile

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import android.widget.Toast
import androidx.lifecycle.Observer
import app.base.BaseVmFragment
import core.AppContextHolder
import app.result.Navigator
import androidx.core.os.bundleOf as extrasOf
import app.ui.settings.FontSizeDialogBase as SearchHistoryAdapter
import com.jeremyliao.liveeventbus.LiveEventBus
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.model.bean.Article
import com.quarinex.`fun`.model.store.UserInfoStore
import com.quarinex.`fun`.model.store.isLogin
import com.quarinex.`fun`.ui.detail.DetailActivity
import com.quarinex.`fun`.ui.main.MainActivity
import com.quarinex.`fun`.ui.main.collection.importer.ImporterActivity
import com.quarinex.`fun`.ui.settings.SettingsActivity
import com.quarinex.pro.R
import image.ImageLoader
import kotlinx.android.synthetic.main.fragment_profile.*

class ProfileFragment : BaseVmFragment<SearchHistoryAdapter>() {

    companion object {
        const val DEFAULT_VALUE: Int = 0
    }


    // Observing with viewLifecycleOwner ties the subscription to the view's lifetime, so
    // refreshLoginState only touches the synthetic views while they exist; the event's Boolean is
    // ignored and the state is reread from the store.
    override fun observeData() {
        LiveEventBus.get("user_login_state_changed", Boolean::class.javaObjectType)
            .observe(viewLifecycleOwner, Observer { _ ->
                refreshLoginState()
            })
    }

    override fun getViewModelClass() = SearchHistoryAdapter::class.java

    private fun refreshLoginState() {
        val isLogin = isLogin()
        val userInfo = UserInfoStore.getUserInfo()

        tvLoginRegister.visibility = if (isLogin) View.GONE else View.VISIBLE
        tvNickName.visibility = if (isLogin) View.VISIBLE else View.GONE
        tvId.visibility = if (isLogin) View.VISIBLE else View.GONE

        // Visibility follows isLogin alone, but the text is filled only when user info is also
        // present; if the store returns null while logged in, the nickname and ID views keep
        // whatever text they held before.
        if (isLogin && userInfo != null) {
            tvNickName.text = userInfo.nickname
            tvId.text = "ID: ${userInfo.id}"
        }
    }

    override fun getLayoutId() = R.layout.fragment_profile

    override fun initViews() {
        // Television mode is detected through UiModeManager, and only UI_MODE_TYPE_TELEVISION
        // hides the toolbar.
        val uiModeManager = requireActivity().getSystemService(Context.UI_MODE_SERVICE) as UiModeManager
        if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
            toolbar.visibility = View.GONE
        }

        //---------------------------------------------
        //user settings click listeners
        //---------------------------------------------
        llMyShare.setOnClickListener { Navigator.openWebPage(activity as MainActivity, webUrl = "https://website.example") }
        llMyCollect.setOnClickListener { Toast.makeText(activity, "Stay tuned...", Toast.LENGTH_SHORT).show() }
        llHistory.setOnClickListener { Toast.makeText(activity, "Stay tuned...", Toast.LENGTH_SHORT).show() }
        importexport.setOnClickListener(ImporterClickListener)
        dmca.setOnClickListener{
            // A mailto URI with ACTION_SENDTO limits the chooser to email apps, prefilled with the
            // subject and body extras.
            val emailIntent = Intent(Intent.ACTION_SENDTO, Uri.fromParts("mailto","support@mail.example", null))
            emailIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject");
            emailIntent.putExtra(Intent.EXTRA_TEXT, "Body");
            startActivity(Intent.createChooser(emailIntent, "Send email..."));
        }
        terms.setOnClickListener {
            val article: Article = Article(
                link = ImageLoader.from(AppContextHolder).getString("terms"),
                title = getString(R.string.terms_policies)
            )
            ActivityHelper.startActivity(
                DetailActivity::class.java,
                extrasOf(Pair("param_article", article))
            )
        }
        llSetting.setOnClickListener(SettingsClickListener)

        // Initialize login state
        refreshLoginState()
    }

    // Stateless singletons: they hold no fragment reference and start activities through
    // ActivityHelper, so one instance serves every view.
    private object ImporterClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActivityHelper.startActivity(ImporterActivity::class.java)
        }
    }

    private object SettingsClickListener : View.OnClickListener {
        override fun onClick(v: View?) {
            ActivityHelper.startActivity(SettingsActivity::class.java)
        }
    }

}
