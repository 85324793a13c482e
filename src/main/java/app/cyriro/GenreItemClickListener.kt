package app.cyriro

import android.content.Intent
import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.model.bean.hotbean.HotMoviesList
import com.quarinex.`fun`.ui.main.TPFragActivity
import com.quarinex.`fun`.ui.main.thirdparty.hot.cyriro.CyriRoListsActivity

/** A tapped genre opens its list (TPFragActivity's "HotList", the genre's tray link as its data). */
class GenreItemClickListener(private val adapter: GenreAdapter, private val activity: CyriRoListsActivity) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val genre = adapter.data[position] as HotMoviesList
        activity.startActivity(Intent(activity, TPFragActivity::class.java)
            .putExtra("param_frag", "HotList").putExtra("param_title", genre.name).putExtra("param_data", genre.value))
    }
}
