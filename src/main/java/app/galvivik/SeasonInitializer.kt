/*
 * Connects the adapter's load-more callback to the view model: each callback launches
 * loadMoreEpisodes on the activity's GalviVikViewModel and passes loadMoreFinished as launch's
 * second block.
 */
package app.galvivik

import com.quarinex.`fun`.ui.main.thirdparty.mx.tvshow.GalviVikActivity
import com.chad.library.adapter.base.listener.OnLoadMoreListener

class SeasonInitializer(private val activity: GalviVikActivity) : OnLoadMoreListener {

    override fun onLoadMore() {
        //加载更多剧集
        activity.apply {
            val galviVikViewModel = GalviVikActivity.viewModelOf(this)
            galviVikViewModel.launch({
                galviVikViewModel.loadMoreEpisodes()
            }, {
                galviVikViewModel.loadMoreFinished()
            })
        }


    }
}
