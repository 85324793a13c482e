package app.movie.viewmodel

import android.view.View
import app.cards.MovieCardBinder
import app.dialogs.AppHelper
import app.dialogs.StreamDialogs
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.main.MainMovie

/**
 * A tap on a movie: the rewarded ad, the quality picker when the movie has videos, then a "movie"
 * history row.
 */
class SearchHistoryAdapter(
    private val adapter: MovieCardBinder,
    private val fragment: ProjectFragment
) : OnItemClickListener {
    override fun onItemClick(baseAdapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        val movie = adapter.items[position] as MainMovie
        App.getInstance().showRewardedAd(fragment.requireActivity())
        if (movie.videos != null) {
            StreamDialogs.showQualityPicker(fragment.requireActivity(), movie.videos, null, null, movie.title, movie.poster_path, 0)
        }
        val history = AppHelper.toHistoryData(movie, movie.title.toString(), "movie", "")
        fragment.viewModel.launch({ SaveHistoryContinuation(history)() })
    }
}
