/*
 * Routes a tap on an Explore row by the row's type string: "saerch" opens SearchActivity with the
 * link as the search words, "inappweb" opens DetailActivity with an Article built from the name
 * and link, and "web" hands the link to the system as a view intent. "home" and "nav" switch
 * screens inside the host activity instead of starting a new one. Any other type, including a null
 * type, leaves the tap with no effect.
 */
package adapter

import android.app.UiModeManager
import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.net.Uri
import android.view.View
import androidx.core.os.bundleOf
import androidx.viewpager.widget.ViewPager
import app.history.HomeAdapter
import com.google.android.material.bottomnavigation.BottomNavigationView
import com.quarinex.`fun`.common.core.ActivityHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.model.bean.Article
import com.quarinex.`fun`.model.bean.homebean.Explore
import com.quarinex.`fun`.ui.detail.DetailActivity
import com.quarinex.`fun`.ui.search.SearchActivity
import com.quarinex.pro.R

class ExploreClickListener(
    private val adapter: HomeAdapter,
    private val fragment: DetailsHomeFragment
) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, itemView: View, position: Int) {
        // Each branch reads the row at position again and casts it to Explore, so a row of any
        // other class throws ClassCastException here.
        when ((adapter.items[position] as Explore).type) {
            "saerch" -> {
                // The link is force-unwrapped, so a "saerch" row with a null link throws
                // NullPointerException before SearchActivity starts.
                ActivityHelper.startActivity(SearchActivity::class.java, bundleOf(
                    Pair("search_words", (adapter.items[position] as Explore).link!!)
                ))
            }
            "inappweb" -> {
                val article = Article(
                    title = (adapter.items[position] as Explore).name,
                    link = (adapter.items[position] as Explore).link
                )
                ActivityHelper.startActivity(DetailActivity::class.java, bundleOf(
                    Pair("param_article", article)
                ))
            }
            "web" -> {
                // Going through fragment.startActivity lets the system pick whatever app handles
                // the parsed URI.
                val intent2 = Intent(Intent.ACTION_VIEW, Uri.parse((adapter.items[position] as Explore).link))
                fragment.startActivity(intent2)
            }
            "home" -> {
                val viewPager =fragment.activity?.findViewById<ViewPager>(R.id.viewPager)
                if (viewPager != null) {
                    // The link holds a page index as decimal text, so "2" selects the third page.
                    // A null link throws NullPointerException and non-numeric text throws
                    // NumberFormatException; a missing ViewPager skips the branch.
                    viewPager.currentItem = (adapter.items[position] as Explore).link?.toInt()!!
                }//if
            }
            "nav" -> {
                val uiModeManager = fragment.requireActivity().getSystemService(
                    Context.UI_MODE_SERVICE
                ) as UiModeManager
                // On a television UI mode the page index comes from tvlink and drives the
                // ViewPager, because this branch does not look for the bottom navigation.
                if (uiModeManager.currentModeType == Configuration.UI_MODE_TYPE_TELEVISION) {
                    val viewPager2 = fragment.activity
                        ?.findViewById<ViewPager>(R.id.viewPager)
                    if (viewPager2 != null) viewPager2.currentItem = (adapter.items[position] as Explore).tvlink?.toInt()!!
                } else {
                    val bottomNavigationView = fragment.activity
                        ?.findViewById<BottomNavigationView>(R.id.bottomNavigationView)
                    if (bottomNavigationView != null) {
                        // The link is taken as the name of an id resource in the app's package, so
                        // a link "x" selects the item whose id is R.id.x. getIdentifier returns 0
                        // when no id has that name.
                        bottomNavigationView.selectedItemId = fragment.activity
                            ?.resources
                            ?.getIdentifier(
                                (adapter.items[position] as Explore).link,
                                "id", adapter.context.packageName
                            )!!
                    }//if
                }
            }//nav
        }//when
    }
}
