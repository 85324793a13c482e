/*
 * Holds the genre and list state the fragment observes and fills it through a lazily created
 * TLRepository. getProjectCategory loads genres, selects index 0 and fetches that genre's list,
 * while refreshProjectList fetches the list for a given index or the current one. Both toggle
 * loading, and their failure branches set loadFailed or listEmpty.
 */
package app.lorvelio

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.main.lorvelio.TLGenre
import com.quarinex.`fun`.model.main.lorvelio.TLList

class TLViewModel : BaseViewModel() {
    /**
     * Because RepositoryProvider.instance is the initializer, the repository is built on the first
     * getRepository call and reused after that.
     */
    private val repository = lazy(RepositoryProvider.instance)

    private fun getRepository() = repository.value

    val genres = MutableLiveData<List<TLGenre>>()
    val checkedPosition = MutableLiveData<Int>()
    val projects = MutableLiveData<List<TLList>>()


    val loading = MutableLiveData<Boolean>()
    val loadFailed = MutableLiveData<Boolean>()
    val listEmpty = MutableLiveData<Boolean>()

    fun getProjectCategory() {
        launch({
            loading.value = true
            loadFailed.value = false
            val genreList = getRepository().getTLGenre()
            checkedPosition.value = 0
            genres.value = genreList
            projects.value = getRepository().getTLList(genreList[0].id!!)
            loading.value = false
        }, {
            loading.value = false
            loadFailed.value = true
        }, showErrorToast = false)
    }



    @JvmOverloads
    fun refreshProjectList(position: Int = checkedPosition.value ?: 0) {
        launch({
            loading.value = true
            listEmpty.value = false
            // Switching genre clears the old cards at once, so they are not shown under the new
            // selection while the request runs.
            if (position != checkedPosition.value) {
                projects.value = arrayListOf()
                checkedPosition.value = position
            }
            // Without loaded genres there is no id to look up, so the call stops before any
            // request.
            val genreList = genres.value ?: run {
                loading.value = false
                return@launch
            }
            projects.value = getRepository().getTLList(genreList[position].id!!)
            loading.value = false
        }, {
            loading.value = false
            listEmpty.value = projects.value?.isEmpty() ?: true
        }, showErrorToast = false)
    }
}
