/*
 * Holds the screen's state as LiveData. getProjectCategory loads a type's genres and the items of
 * the first genre, and refreshProjectList reloads the items for a chosen genre position. Each
 * fetch sets isRefreshing on entry and clears it again in both of its blocks.
 */
package app.dorrirel

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.soft.SoftGenres
import com.quarinex.`fun`.model.bean.soft.SoftList

class SoftViewModel : BaseViewModel() {
    val repository by lazy { SoftRepository() }

    val genres: MutableLiveData<List<SoftGenres>> = MutableLiveData()

    val selectedGenre: MutableLiveData<Int> = MutableLiveData()

    val softList: MutableLiveData<List<SoftList>> = MutableLiveData()

    val isRefreshing: MutableLiveData<Boolean> = MutableLiveData()

    val showReloadView: MutableLiveData<Boolean> = MutableLiveData()

    val showEmptyList: MutableLiveData<Boolean> = MutableLiveData()

    fun getProjectCategory(type : String) {
        launch({
            isRefreshing.value = true
            showReloadView.value = false
            val categories =
                repository.getSoftGenre(type)
            // Only the first genre's items are fetched; an empty genre list throws here before
            // genres is set.
            val id = categories[0].id
            genres.value = categories
            selectedGenre.value = 0
            softList.value = repository.getSoftList(id!!)
            isRefreshing.value = false
        }, {
            isRefreshing.value = false
            showReloadView.value = true
        })
    }

    @JvmOverloads
    fun refreshProjectList(checkedPosition: Int = selectedGenre.value ?: 0) {
        launch({
            isRefreshing.value = true
            showEmptyList.value = false
            // Switching genres empties the list first so the old genre's items do not linger. For
            // example, selected 0 with checkedPosition 2 clears the list and selects 2.
            if (checkedPosition != selectedGenre.value) {
                softList.value =  ArrayList()
                selectedGenre.value = checkedPosition
            }
            // Without loaded genres there is no id to fetch, so the spinner is stopped and nothing
            // else happens.
            val categories = genres.value ?: run {
                isRefreshing.value = false
                return@launch
            }
            val id = categories[checkedPosition].id
            softList.value = repository.getSoftList(id!!)
            isRefreshing.value = false
        }, {
            isRefreshing.value = false
            // The empty view appears only if the list is empty or unset at this point.
            showEmptyList.value = softList.value?.isEmpty() ?: true
        })
    }
}
