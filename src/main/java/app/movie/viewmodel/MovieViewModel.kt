/*
 * Holds the movie screen's state as LiveData and fills it from MovieRepository through
 * BaseViewModel's launch, which takes a success block and a failure block. loadProjectCategories
 * stores the genres that refreshProjectList later indexes by position, so it must run first. Both
 * methods set loading before fetching and clear it on either path.
 */
package app.movie.viewmodel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.main.MainGenre
import com.quarinex.`fun`.model.main.MainMovie

class MovieViewModel : BaseViewModel() {

    val repository by lazy { MovieRepository() }

    //分类列表
    val genres = MutableLiveData<List<MainGenre>>()
    val checkedPosition = MutableLiveData<Int>()
    val movies = MutableLiveData<List<MainMovie>>()

    //重载按钮显示
    val reloadVisible = MutableLiveData<Boolean>()

    //列表为空
    val emptyVisible = MutableLiveData<Boolean>()
    val loadState = MutableLiveData<LoadState>()
    val loading = MutableLiveData<Boolean>()

    var pageNumber = 1
    private val pageSize = 10

    fun loadProjectCategories() {
        launch({
            pageNumber = 1
            //显示加载指示器
            loading.value = true
            //隐藏重载按钮
            reloadVisible.value = false

            val categories = repository.getAllCategories()

            //更新分类状态
            checkedPosition.value = 0
            genres.value = categories

            // Use the "All" category (id=0) to get all movies
            val movieList = if (categories[0].id!! == 0) {
                repository.getMovie(pageNumber, pageSize)
            } else {
                repository.getMovieListByCat(categories[0].id!!, pageNumber, pageSize)
            }
            movies.value = movieList.data

            //隐藏加载指示器
            loading.value = false
        }, {
            //隐藏加载指示器
            loading.value = false
            //显示重载按钮
            reloadVisible.value = true
        }, showErrorToast = false)
    }

    /**
     * The default is read at call time, so a swipe refresh reloads the current category, or
     * category 0 if none is selected yet.
     */
    fun refreshProjectList(position: Int = checkedPosition.value ?: 0) {
        launch({
            pageNumber = 1
            //显示加载指示器
            loading.value = true
            //隐藏空布局
            emptyVisible.value = false

            //如果选中的位置跟当前的位置不同
            if (checkedPosition.value != position) {
                //清空节目单列表
                movies.value = ArrayList()
                //更新选中的位置
                checkedPosition.value = position
            }

            //根据分类id获取节目单列表
            val list = genres.value ?: run {
                loading.value = false
                return@launch
            }
            val data = list[position].id
            val movieList = if (data == 0) {
                repository.getMovie(pageNumber, pageSize)
            } else {
                repository.getMovieListByCat(data!!, pageNumber, pageSize)
            }
            movies.value = movieList.data

            //隐藏加载指示器
            loading.value = false
        }, {
            //隐藏加载指示器
            loading.value = false
            //显示空布局
            emptyVisible.value = movies.value?.isEmpty() ?: true
        }, showErrorToast = false)
    }


}
