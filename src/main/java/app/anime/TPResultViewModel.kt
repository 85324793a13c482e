/*
 * Runs a search through the API service and posts its items, loading, empty and failure flags as
 * LiveData for a screen to observe. search sends the lazily built JsonBody's body with the
 * keywords and type, reads only the first response section and stores its paging values through
 * readPaging. Keywords and paging fields persist between calls.
 */
package app.anime

import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.common.UiMessage
import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.bean.mxbean.MxBean

class TPResultViewModel: BaseViewModel() {

    /**
     * Built once on the first read of state, so every search reuses the same JsonBody.
     */
    private val stateLazy = lazy { JsonBody() }

    val results = MutableLiveData<List<MxBean>>()
    val loading = MutableLiveData<Boolean>()
    val searchFinished = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()
    val message = MutableLiveData<UiMessage>()

    var nextToken = ""
    var query = ""
    var sectionId = ""
    var queryId = ""
    var keywords = ""
    var lastType = ""

    /** Sets the paging fields from a "next" value, by position. */
    fun readPaging(next: String) {
        // Fields are taken by position, not by name: "next=a&query=b&sectionId=c&queryId=d" gives
        // nextToken a, query b, sectionId c and queryId d, so the input needs at least four parts
        // in that order.
        val parts = next.split("&")
        nextToken = parts[0].replace("next=", "")
        query = parts[1].replace("query=", "")
        sectionId = parts[2].replace("sectionId=", "")
        queryId = parts[3].replace("queryId=", "")
    }

    val state: JsonBody get() = stateLazy.value

    /**
     * Loading is set false both after the results and in finallyblock; searchFinished (the reload
     * view) is set only when the search failed.
     */
    fun search(keywords: String, type: String) {
        launch(block = {
            if (this@TPResultViewModel.keywords != keywords) {
                this@TPResultViewModel.keywords = keywords
                results.value = listOf()
            }
            loading.value = true
            empty.value = false
            searchFinished.value = false

            val searchResult = RetrofitClient.mxApiService.getSearch(
                state.body,
                keywords,
                type
            )

            // "next" carries the paging parameters: next=...&query=...&sectionId=...&queryId=...
            searchResult.sections[0].next?.let { readPaging(it) } ?: run { nextToken = "" }

            results.value = searchResult.sections[0].items
            loading.value = false
            empty.value = searchResult.sections[0].items.isEmpty()
        },
            error = {
                searchFinished.value = true
            },
            finallyblock = {
                loading.value = false
            })
    }

}
