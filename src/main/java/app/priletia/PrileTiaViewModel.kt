/*
 * Keeps a genre list and a paged video list as LiveData for a UI, loading both through
 * PrileTiaRepository. getProjectCategory must run first: it fills genres and selects position 0,
 * and both refreshProjectList and loadMoreProjectList read genres and checkedPosition to pick the
 * genre id. They share page: a refresh resets it to 1 and load-more increments it before fetching.
 * History and favourites go to Room helpers, apart from the list state.
 */
package app.priletia

import android.content.Context
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.bean.priletia.VidGenre
import com.quarinex.`fun`.model.bean.priletia.VidList
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper

class PrileTiaViewModel : BaseViewModel() {
    private val repository: PrileTiaRepository by lazy { PrileTiaRepository() }
    val genres = MutableLiveData<List<VidGenre>>()
    val checkedPosition = MutableLiveData<Int>()
    val projectList = MutableLiveData<List<VidList>>()
    val loadState = MutableLiveData<LoadState>()
    val loading = MutableLiveData<Boolean>()
    val loadFinished = MutableLiveData<Boolean>()
    val listEmpty = MutableLiveData<Boolean>()
    /**
     * Last page requested for the checked genre; after a refresh the next load-more asks for page
     * 2.
     */
    var page = 1

    //获取分类
    fun getProjectCategory(){
        launch({
            loading.value = true
            loadFinished.value = false
            val genres = repository.getVidGenre()
            // An empty genre list makes this index throw, so nothing is published.
            val defaultId = genres[0].id  //第一个分类的id
            this@PrileTiaViewModel.genres.value = genres
            this@PrileTiaViewModel.checkedPosition.value = 0
            projectList.value = repository.getVidlist(defaultId!!, 1)
            loading.value = false
        }, {
            loading.value = false
            loadFinished.value = true
        })
    }

    //刷新项目列表
    fun refreshProjectList(position: Int = checkedPosition.value?: 0) {
        launch({
            loading.value = true
            listEmpty.value = false
            // A genre switch clears the old list so another genre's items aren't shown while the
            // new page loads.
            if (this@PrileTiaViewModel.checkedPosition.value != position){
                this@PrileTiaViewModel.projectList.value = ArrayList()
                this@PrileTiaViewModel.checkedPosition.value = position
            }
            genres.value?.let {
                val id = it[position].id
                page = 1
                projectList.value = repository.getVidlist(id!!, 1)
            } ?: run {
                loading.value = false
                return@launch
            }
            loading.value = false
        }, {
            loading.value = false
            listEmpty.value = projectList.value?.isEmpty() ?: true
        })
    }

    //加载更多项目列表
    fun loadMoreProjectList() {
        launch({
            // page advances before the early returns below, even when nothing is then fetched.
            page++
            loadState.value = LoadState.LOADING
            val genres = genres.value ?: return@launch //项目分类列表
            val position: Int = checkedPosition.value ?: return@launch //获取选中的分类下标
            val id = genres[position].id  //选中的项目id
            val projectListData = repository.getVidlist(id!!, page)  //获取加载更多的项目列表数据
            // The current page is appended, so projectList must already hold a list from an
            // earlier load.
            projectList.value = projectList.value!! + projectListData  //添加更多数据
            // 当返回的项目列表数据为空， 则到底了！
            if (projectListData.isEmpty()){
                loadState.value = LoadState.END
            }
        }, {
            //显示底部 到底了
            loadState.value = LoadState.END
        })
    }

    //保存阅读历史到本地数据库
    fun saveHistory(historyData: HistoryData) {
        launch({
            RoomHistoryHelper.addReadHistory(historyData)
        })
    }

    //保存阅读收藏到本地数据库
    fun savefav(favdata: Favdata, context: Context) {
        launch({
            RoomFavHelper.addReadFav(favdata, context)
        })
    }
}
