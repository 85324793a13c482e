/*
 * Holds the genre list and its UI state as LiveData for SwGenreFragment. Both loaders run the same
 * repository fetch and differ only in how they handle failure. loadProjectCategory shows the
 * full-page retry view. refreshProjectList shows the list retry view only when no genres are held,
 * and it suppresses the error toast.
 */
package sworld.genre

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.main.sworld.SworldGenre

/**
 * 分类 ViewModel
 */
class SwGenreViewModel : BaseViewModel() {

    // region: 依赖与数据流
    /** 懒加载仓库 */
    private val  repository by lazy {
        // The repository is created on first access, not when the view model is constructed.
        SwGenreRepository()
    }

    /** 分类列表数据流 */
    val genres = MutableLiveData<List<SworldGenre>>()

    /** 列表加载中状态流，通知主界面刷新指示 */
    val loading = MutableLiveData<Boolean>()

    /** 分类加载失败状态流，用于显示重试视图 */
    val reloadVisible = MutableLiveData<Boolean>()

    /** 列表加载失败状态流，用于显示重试视图 */
    val reloadListVisible = MutableLiveData<Boolean>()

    /** 列表加载状态流 */
    val loadState = MutableLiveData<LoadState>()
    // endregion

    // region: 加载与错误处理
    /**
     * 加载分类列表
     * 触发网络请求，更新 loading/reloadVisible 状态
     */
    fun loadProjectCategory() {
        // reloadVisible is cleared before the request starts, so a retry hides the error view
        // while it runs; on success genres is replaced with the new list.
        launch(
            block = {
                loading.value = true
                reloadVisible.value = false
                genres.value = repository.fetchSwGenre()
                loading.value = false
            },
            error = {
                loading.value = false
                reloadVisible.value = true
            }
        )
    }

    /**
     * 刷新分类列表
     * 不触发错误提示，由 reloadListVisible/空列表状态控制重试
     */
    fun refreshProjectList() {
        // On failure, a previously loaded list stays visible. For example, if 10 genres are held,
        // reloadListVisible becomes false; if genres is null or empty, it becomes true.
        launch(
            block = {
                loading.value = true
                reloadListVisible.value = false
                genres.value = repository.fetchSwGenre()
                loading.value = false
            },
            error = {
                loading.value = false
                reloadListVisible.value = genres.value.isNullOrEmpty()
            },
            showErrorToast = false
        )
    }
    // endregion
}
