package app.ext

import android.os.Looper
import app.movie.viewmodel.LoadMoreEndContinuation
import app.movie.viewmodel.MovieViewModel
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.loadmore.LoadMoreStatus
import com.chad.library.adapter.base.module.LoadMoreModule
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.net.ConnectException

/** A list's load-more footer follows its view model's paging state, as the list screens observe it. */
@RunWith(RobolectricTestRunner::class)
class LoadStatesTest {
    @Test
    fun aPageThatFailsEndsPagingOnTheFooter() {
        val adapter = object : BaseQuickAdapter<String, BaseViewHolder>(android.R.layout.simple_list_item_1, mutableListOf("a")), LoadMoreModule {
            override fun convert(holder: BaseViewHolder, item: String) {}
        }
        val viewModel = MovieViewModel()
        viewModel.loadState.observeForever { adapter.loadMoreModule.updateLoadState(it) }
        adapter.loadMoreModule.setOnLoadMoreListener {
            viewModel.launch({ throw ConnectException() }, { LoadMoreEndContinuation(viewModel)() }, showErrorToast = false)
        }

        adapter.loadMoreModule.loadMoreToLoading()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(LoadMoreStatus.End, adapter.loadMoreModule.loadMoreStatus)
    }
}
