/*
 * Holds the sling screen's state as LiveData: the category list, the selected position, the
 * project list, and loading, error and empty flags. getProjectCategory has to run first, because
 * it loads the categories, selects position 0 and fetches that category's projects.
 * refreshProjectList then reads the stored categories to fetch projects for another position. Both
 * methods do their work inside launch and pass a second block that clears loading and sets the
 * error or empty flag.
 */
package app.sling

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import com.quarinex.`fun`.model.bean.sling.SlingBean
import com.quarinex.`fun`.model.bean.soft.SoftGenres

class SlingViewModel : BaseViewModel() {
    /**
     * Created on first access; the save extensions also read it.
     */
    val repository by lazy { SlingRepository() }
    private val categories = MutableLiveData<List<SoftGenres>>()
    private val checkedPosition = MutableLiveData<Int>()
    private val projects = MutableLiveData<List<SlingBean>>()


    private val loading = MutableLiveData<Boolean>()
    private val error = MutableLiveData<Boolean>()
    private val empty = MutableLiveData<Boolean>()


    fun getCategories(): MutableLiveData<List<SoftGenres>> {
        return categories
    }

    fun getCheckedPosition(): MutableLiveData<Int> {
        return checkedPosition
    }

    fun getProjects(): MutableLiveData<List<SlingBean>> {
        return projects
    }

    fun getLoading(): MutableLiveData<Boolean> {
        return loading
    }

    fun getError(): MutableLiveData<Boolean> {
        return error
    }

    fun getEmpty(): MutableLiveData<Boolean> {
        return empty
    }


    fun getProjectCategory() {

        launch({
            loading.value = true
            error.value = false
            val gr = repository
            val cat = gr.getSlingGenre()
            // An empty genre list throws here, before any categories or position are published.
            val id = cat[0].id


            categories.value = cat
            checkedPosition.value = 0
            // A non-empty id selects a category listing
            projects.value = if (!id.isNullOrEmpty()) {
                gr.getSling(id, "cat")
            } else gr.getSling(id!!, "")

            loading.value = false
        }, {
            loading.value = false
            error.value = true
        }, showErrorToast = false)

    }

    fun refreshProjectList(position: Int = checkedPosition.value ?: 0) {
        launch({

            loading.value = true
            empty.value = false

            // Switching to a different position clears the shown list first, so old projects are
            // not shown under the new category.
            if (checkedPosition.value == null || position != checkedPosition.value) {
                projects.value = arrayListOf()
                checkedPosition.value = position
            }
            // Until categories load, nothing is fetched and loading is reset.
            val cat = categories.value ?: run {
                loading.value = false
                return@launch
            }
            // position must be a valid index into the stored category list.
            val id = cat[position].id

            val gr = repository



            projects.value = if (!id.isNullOrEmpty()) {
                gr.getSling(id, "cat")
            } else gr.getSling(id!!, "")
            loading.value = false

        }, {
            loading.value = false
            // Is true when no projects are held, including when the list was never set.
            empty.value = projects.value?.isEmpty() ?: true
        }, showErrorToast = false)
    }
}
