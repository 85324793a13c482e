/*
 * Holds state for a paged project list: observable items, a load state, loading, error and empty
 * flags, and the current page, category and subtype. getProjectCategory and refreshProjectList
 * both fetch page one and replace items. Only the refresh resets page, while the package's
 * extension functions fetch and append later pages.
 */
package zee.list

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.ui.adapter.LoadState
import com.quarinex.`fun`.model.bean.zee.ZeeItem

class ZeeListViewModel : BaseViewModel() {

    internal val repository by lazy { ZeeRepository() }

    val items = MutableLiveData<List<ZeeItem?>?>()
    val loadState = MutableLiveData<LoadState>()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean?>()

    /**
     * loadMoreProjectListJob increments this before each fetch, and refreshProjectList sets it
     * back to 1.
     */
    var page = 1
    var category = ""
    var subtype = ""

    fun getProjectCategory(type: String) = launch(
        block = {
            loading.value = true
            error.value = false
            if (type.contains("@")) {
                // For example, "news@tech" gives category "news" and subtype "tech", and a type
                // without "@" fills both with the whole string.
                type.split("@").also {
                    category = it[0]
                    subtype = it[1]
                }
            } else {
                category = type
                subtype = type
            }
            val bean = repository.fetchProjects(category, subtype, 1)
            items.value = bean.items
            loading.value = false
        },
        error = {
            loading.value = false
            error.value = true
        }
    )

    /**
     * On failure, empty is true only if the loaded list is empty, and null if nothing was loaded.
     */
    fun refreshProjectList(type: String) = launch(
        block = {
            loading.value = true
            empty.value = false
            if (type.contains("@")) {
                type.split("@").also {
                    category = it[0]
                    subtype = it[1]
                }
            } else {
                category = type
                subtype = type
            }
            val bean = repository.fetchProjects(category, subtype, 1)
            items.value = bean.items
            page = 1
            loading.value = false
        },
        error = {
            loading.value = false
            empty.value = items.value?.isEmpty()
        }
    )
}
