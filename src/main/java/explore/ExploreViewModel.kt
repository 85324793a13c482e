package explore

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.ExploreBean

class ExploreViewModel : BaseViewModel() {

    private val repositoryLazy = lazy(::ExploreRepository)

    val exploreList = MutableLiveData<List<ExploreBean>>()

    val loading = MutableLiveData<Boolean>()

    val errorVisible = MutableLiveData<Boolean>()

    val emptyVisible = MutableLiveData<Boolean>()

    fun loadProjectCategory(category: String?) {
        // No error toast: a failure shows through errorVisible, and the refresh indicator through
        // the loading value.
        launch(
            {
                loading.value = true
                errorVisible.value = false
                exploreList.value = repositoryLazy.value.fetchExploreBeans(category)
                loading.value = false
            },
            {
                // On failure only the error view is shown. exploreList keeps whatever it held
                // before.
                loading.value = false
                errorVisible.value = true
            },
            showErrorToast = false
        )
    }

    fun refreshProjectList(category: String?) {
        launch(
            {
                loading.value = true
                emptyVisible.value = false
                exploreList.value = repositoryLazy.value.fetchExploreBeans(category)
                loading.value = false
            },
            {
                // After a failed refresh, the empty view shows only if the current list is empty.
                // If nothing has ever loaded, the empty view shows as well.
                loading.value = false
                emptyVisible.value = exploreList.value?.isEmpty() ?: true
            },
            showErrorToast = false
        )
    }
}
