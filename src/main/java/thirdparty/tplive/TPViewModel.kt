package thirdparty.tplive

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.TpLive

/**
 * Holds the live list and the loading, error and empty states.
 */
class TPViewModel : BaseViewModel() {

    /**
     * Created on first request.
     */
    private val repository: TPRepository by lazy { TPRepository() }


    // 项目分类列表
    val liveList = MutableLiveData<MutableList<TpLive>>()

    // 加载状态
    val isLoading = MutableLiveData<Boolean>()

    // 加载失败提示
    val reloadVisible = MutableLiveData<Boolean>()

    // 页面空数据提示
    val emptyVisible = MutableLiveData<Boolean>()

    /**
     * 获取项目分类列表
     */
    fun getProjectCategory(type: String) {
        // Resets only the reload view. A failure here never shows the empty view.
        launch(block = {
            // 显示加载状态
            isLoading.value = true
            // 隐藏错误提示
            reloadVisible.value = false

            // 请求获取项目发布分类列表
            liveList.value = repository.getTplLive(type)

            // 隐藏加载状态
            isLoading.value = false
        },
            error = {
                // 隐藏加载状态
                isLoading.value = false
                // 显示错误提示
                reloadVisible.value = true
            },
            showErrorToast = false)
    }

    /**
     * 获取项目列表
     */
    fun refreshProjectList(type: String) {
        // On failure the empty view shows if no list was ever loaded, or if the last
        // list was empty.
        launch(block = {
            // 显示加载状态
            isLoading.value = true

            // 隐藏页面空数据提示
            emptyVisible.value = false

            // 请求获取项目列表
            liveList.value = repository.getTplLive(type)

            // 隐藏加载状态
            isLoading.value = false
        },
            error = {
                // 隐藏加载状态
                isLoading.value = false
                // 是否显示空数据提示
                emptyVisible.value = liveList.value?.isEmpty() ?: true
            },
            showErrorToast = false)
    }
}
