/*
 * Loads a results page by URL, scrapes its link boxes into VidList items and exposes them with
 * loading, error and empty flags through LiveData; it also stores history and favourite entries.
 * search resets the flags and fetches the page as a string. On success it refills items, publishes
 * them to results and sets empty; on error it sets only the error flag. saveHistory and savefav
 * run on viewModelScope and touch the lazy repository before handing the entry to the Room
 * helpers.
 */
package app.search

import android.content.Context
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.base.BaseViewModel
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError
import com.androidnetworking.interfaces.StringRequestListener
import com.quarinex.`fun`.model.bean.priletia.VidList
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import kotlinx.coroutines.launch
import org.jsoup.Jsoup

class SelretorResultViewModel : BaseViewModel() {

    private val repository by lazy {
        // Calls RepoFactory.invoke, so one SelretorRepository is built on first use and then kept.
        RepoFactory()
    }

    /**
     * Receives the items list itself after each successful parse, so observers hold the same list
     * instance that the next response clears and refills.
     */
    val results = MutableLiveData<List<VidList>>()
    val items: MutableList<VidList> = ArrayList()

    val loading = MutableLiveData<Boolean>()
    val error = MutableLiveData<Boolean>()
    val empty = MutableLiveData<Boolean>()

    @JvmField var query = ""

    fun search(url: String) {
        // kept for OwnerClickListener's reload
        query = url
        launch({
            // The flags are reset before each request so an error or empty state from an earlier
            // search doesn't linger.
            loading.value = true
            empty.value = false
            error.value = false
            ANRequest<ANRequest<*>>(ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url)).getAsString(object : StringRequestListener {
                override fun onError(anError: ANError) {
                    loading.value = false
                    // items and results are left untouched here, so the previous list stays as it
                    // was.
                    error.value = true
                }

                override fun onResponse(response: String) {
                    // Clearing first means each response replaces the earlier list rather than
                    // adding to it.
                    items.clear()
                    val doc = Jsoup.parse(response)
                    // Only anchors with an href that are direct children of a .big.box element
                    // inside a .container element are taken.
                    val ele = doc.select(".container").select(".big.box > a[href]")
                    ele.forEachIndexed { _, e ->
                        val imgc = e.select(".box_internal > img[src]")
                        val link = e.attr("href")
                        // The movie test runs first, so an href containing both "movie" and
                        // "episode" becomes a Movie; hrefs matching neither pattern are skipped.
                        if (java.util.regex.Pattern.compile("(movie)", java.util.regex.Pattern.CASE_INSENSITIVE).matcher(link).find()) {
                            val title = e.text()
                            // Drops everything before the first "•" and then every "• ", e.g.
                            // "Year • Name" gives "Name"; a title with no "•" is kept whole.
                            val cleanTitle = title.replaceBefore("•", "").replace(
                                "• ",
                                ""
                            )
                            val image = imgc.attr("src")
                            // The fixed thumbnail prefix in the image src is swapped for another
                            // fetch prefix, and srcs without it pass through unchanged; the raw
                            // anchor text is kept next to the cleaned title.
                            items.add(
                                VidList(
                                    null,
                                    cleanTitle,
                                    image.replace(
                                        "https://img.nokiahot.com/tiny_image/timthumb.php?q=100&w=240&h=360&src=",
                                        "https://res.cloudinary.com/tatasky/image/fetch/f_auto,fl_lossy,q_auto,h_225,w_150/"
                                    ),
                                    e.attr("href"),
                                    e.text(),
                                    "Movie"
                                )
                            )
                        } else if (java.util.regex.Pattern.compile(
                                "(all-season|episode)",
                                java.util.regex.Pattern.CASE_INSENSITIVE
                            ).matcher(e.attr("href")).find()
                        ) {
                            val cleanTitle = e.text().replaceBefore("•", "").replace(
                                "• ",
                                ""
                            )
                            items.add(
                                VidList(
                                    null, cleanTitle, imgc.attr("src").replace(
                                        "https://img.nokiahot.com/tiny_image/timthumb.php?q=100&w=240&h=360&src=",
                                        "https://res.cloudinary.com/tatasky/image/fetch/f_auto,fl_lossy,q_auto,h_225,w_150/"
                                    ), e.attr("href"), e.text(), "Serie"
                                )
                            )
                        }
                    }
                    results.value = items
                    loading.value = false
                    // empty is true only when no anchor matched either pattern.
                    empty.value = items.isEmpty()

                }
            })
        }, {
            // This second block sets the same flags as onError.
            loading.value = false
            error.value = true
        }, showErrorToast = false)
    }

    fun saveHistory(historyData: HistoryData) {
        viewModelScope.launch {
            // the lazy repository is created before the write
            repository
            RoomHistoryHelper.addReadHistory(historyData)
        }
    }

    fun savefav(favdata: Favdata, context: Context) {
        viewModelScope.launch {
            // the lazy repository is created before the write
            repository
            RoomFavHelper.addReadFav(favdata, context)
        }
    }
}
