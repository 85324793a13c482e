package app.movie.viewmodel

import android.view.View
import app.cards.MovieCardBinder
import app.dialogs.AppHelper
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemLongClickListener
import com.quarinex.`fun`.model.main.MainMovie

/** A long press on a movie saves it as a "movie" favourite. */
class SeriesItemListener(
    private val adapter: MovieCardBinder,
    private val fragment: ProjectFragment
) : OnItemLongClickListener {
    override fun onItemLongClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int): Boolean {
        val movie = adapter.items[position] as MainMovie
        val favdata = AppHelper.toFavdata(movie, movie.title.toString(), "movie", "")
        val context = fragment.requireContext()
        fragment.viewModel.launch({ SaveFavContinuation(favdata, context)() })
        return true
    }
}
