/*
 * Scrapes listing pages fetched over HTTP into VidList rows for screens that observe this view
 * model, and builds pick-lists of category and genre links. A full load (fetchProjectCategory or
 * refreshProjects) resets the page counter to 1, rebuilds the shared currentList from the page's
 * .listing_box anchors and publishes a copy to projectList. loadMoreProjects then requests the
 * next numbered page and appends its rows to that published list. Loading, error, empty and paging
 * states are pushed through LiveData from the request callbacks. loadCategories and loadGenres
 * turn one section of a page into an AlertDialog whose rows open SelretorGenreActivity, while
 * saveHistory and saveFavourite pass records to the Room helpers inside launch.
 */
package app.selretor

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import androidx.lifecycle.MutableLiveData
import app.base.BaseViewModel
import app.dialogs.ProgressHelper
import app.ui.adapter.LoadState
import com.androidnetworking.common.ANRequest
import com.androidnetworking.error.ANError as ApiError
import com.androidnetworking.interfaces.StringRequestListener as ResponseCallback
import com.quarinex.`fun`.common.core.ActivityHelper
import com.quarinex.`fun`.model.bean.priletia.VidList
import com.quarinex.`fun`.model.room.fav.Favdata
import com.quarinex.`fun`.model.room.fav.RoomFavHelper
import com.quarinex.`fun`.model.room.history.HistoryData
import com.quarinex.`fun`.model.room.history.RoomHistoryHelper
import com.quarinex.`fun`.ui.main.thirdparty.selretor.SelretorGenreActivity
import org.jsoup.Jsoup
import java.util.regex.Pattern

/**
 * Callers observe the public LiveData fields, while page and currentList are private state shared
 * by the load methods, so overlapping loads all read and write the same counter and scratch list.
 */
class SelretorViewModel() : BaseViewModel() {

    // Lazy repository instance
    private val repo = lazy {
        // lazy defers building SelretorRepository until repo.value is first read, which in this
        // class happens only in saveHistory and saveFavourite.
        SelretorRepository()
    }

    // LiveData for observing loading state and errors
    val projectList = MutableLiveData<List<VidList>>()
    /**
     * This scratch list is rebuilt by fetchProjectCategory and refreshProjects. It is then
     * published to projectList as a copy.
     */
    private val currentList = mutableListOf<VidList>()
    /**
     * Set to LOADING when a load-more starts, and to END when a page returns fewer than 3 rows,
     * its request fails or its launch fails.
     */
    val pagingState = MutableLiveData<LoadState>()

    /**
     * Set true when a full load starts and false when its response or request error arrives.
     */
    val isLoading = MutableLiveData<Boolean>()
    /**
     * Goes true when either full load's request fails, and in fetchProjectCategory also when its
     * launch fails.
     */
    val hasError = MutableLiveData<Boolean>()
    /**
     * Only refreshProjects writes this: false at the start, and on a failed launch, whether
     * projectList is unset or empty.
     */
    val isEmpty = MutableLiveData<Boolean>()
    /**
     * This holds the number of the last page requested. loadMoreProjects advances it and the full
     * reloads set it back to 1, so the first load-more asks for page 2.
     */
    private var page = 1


    /**
     * Compiles patternString case-insensitively on every call and uses find, so it reports a match
     * anywhere in input rather than a whole-string match; for example "(movie)" matches
     * "/Watch/Movie-42".
     */
    private fun isMatchPattern(patternString: String, input: String): Boolean {
        val pattern = Pattern.compile(patternString, Pattern.CASE_INSENSITIVE)
        val matcher = pattern.matcher(input)
        return matcher.find()
    }

    /**
     * Replaces the listing with the page at url instead of extending it, so any rows added by
     * earlier load-more calls are dropped from projectList on success.
     */
    fun fetchProjectCategory(url: String) {
        // Launch a coroutine to perform network request or other long-running operations
        launch({
            // Indicate loading state is initiated
            isLoading.value = true
            hasError.value = false
            page = 1

            // Create HTTP request
            val httpRequest = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url)
            // getAsString returns at once and the page arrives later in a callback, so this launch
            // block ends before parsing starts; network failures come back through onError, and
            // because the callbacks assign LiveData with value they must run on the main thread.
            ANRequest<ANRequest<*>>(httpRequest).getAsString(object : ResponseCallback {
                override fun onResponse(response: String) {
                    // Clear existing list and populate with new data from the response
                    currentList.clear()
                    val doc = Jsoup.parse(response)
                    val mainBox = doc.select(".listing_box")
                    // Only anchors that are direct children of an element with both the big and
                    // box classes inside .listing_box become rows; an anchor with no img directly
                    // under its .box_internal child gets an empty src, which passes through the
                    // prefix swap unchanged.
                    val elements = mainBox.select(".big.box > a[href]")
                    for (a in elements) {
                        val preview = a.select(".box_internal > img[src]")
                        when {
                            // The movie test runs first, so an href that contains both "movie" and
                            // "episode" is labelled Movie, and an href matching neither pattern
                            // adds no row.
                            isMatchPattern("(movie)", a.attr("href")) -> {
                                // The display name keeps only the text after the first "•": "HD •
                                // Inception" becomes "• Inception" after replaceBefore and
                                // "Inception" once "• " is removed, and text with no "•" is kept
                                // whole; the raw a.text() is stored as well, and a fixed thumbnail
                                // URL prefix is swapped for another fixed prefix.
                                currentList.add(
                                    VidList(
                                        null,
                                        a.text().replaceBefore("•", "").replace(
                                            "• ",
                                            ""
                                        ),
                                        preview.attr("src")
                                            .replace(
                                                "https://img.nokiahot.com/tiny_image/timthumb.php?q=100&w=240&h=360&src=",
                                                "https://res.cloudinary.com/tatasky/image/fetch/f_auto,fl_lossy,q_auto,h_225,w_150/"
                                            ),
                                        a.attr("href"),
                                        a.text(),
                                        "Movie"
                                    )
                                )
                            }
                            // Built like the movie row except for the type "Serie";
                            // loadMoreProjects and refreshProjects repeat this parsing, so a
                            // change to the selectors or patterns has to be made in all three
                            // places to keep rows consistent.
                            isMatchPattern("(all-season|episode)", a.attr("href")) -> {
                                currentList.add(
                                    VidList(
                                        null,
                                        a.text().replaceBefore("•", "").replace(
                                            "• ",
                                            ""
                                        ),
                                        preview.attr("src")
                                            .replace(
                                                "https://img.nokiahot.com/tiny_image/timthumb.php?q=100&w=240&h=360&src=",
                                                "https://res.cloudinary.com/tatasky/image/fetch/f_auto,fl_lossy,q_auto,h_225,w_150/"
                                            ),
                                        a.attr("href"),
                                        a.text(),
                                        "Serie"
                                    )
                                )
                            }
                        }
                    }
                    // Update the project list with the new data
                    projectList.value = currentList.toList()
                    // isLoading is cleared only after projectList is set, so an observer reacting
                    // to it already sees the new rows; the copy published just above keeps a later
                    // currentList.clear() from altering the list that observers hold.
                    isLoading.value = false
                }

                // currentList is cleared only in onResponse, so a failed request leaves both it
                // and projectList as they were before this call.
                override fun onError(anError: ApiError) {
                    // Handle network request error
                    isLoading.value = false
                    hasError.value = true
                }
            })
        }, {
            // Handle launch failure
            isLoading.value = false
            // A failure before the request is sent leaves the same flags as a network error.
            hasError.value = true
        }, showErrorToast = false)
    }


    /**
     * Fetches url and offers the links in its #category section as a chooser dialog; context
     * builds the dialog, activity starts the chosen screen, and progressDialog is dismissed in
     * each request callback.
     */
    fun loadCategories(
        url: String,
        context: Context,
        activity: Activity,
        progressDialog: ProgressHelper
    ) {
        launch({

            // Create HTTP request
            val httpRequest = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url)
            ANRequest<ANRequest<*>>(httpRequest).getAsString(object : ResponseCallback {
                override fun onResponse(response: String) {
                    // Clear existing list and populate with new data from the response
                    currentList.clear()
                    // The page must contain an element with id "category". If it does not, no
                    // dialog is built and only the progress dialog is dismissed.
                    val doc = Jsoup.parse(response).getElementById("category") ?: run {
                        // return leaves onResponse itself, not just the run block, because run is
                        // inlined, so nothing after this point executes.
                        progressDialog.dialog.dismiss()
                        return
                    }
                    // Links come from li > a[href] under each direct ul child of a .menu_box
                    // inside #category, in document order; if none match, the dialog still opens
                    // with no rows.
                    val elements = doc.select(".menu_box > ul").select("li > a[href]")
                    val list = mutableListOf<VidList>()
                    for (a in elements) {
                        // Only the link and label are filled in. The dialog shows the labels, and
                        // the chosen row's link goes to SelretorGenreActivity as param_data.
                        list.add(VidList(null, null, null, a.attr("href"), a.text(), null))
                    }
                    // The chooser is shown first and the progress dialog is dismissed afterwards
                    // through also, which runs on the Unit that show() returns.
                    AlertDialog.Builder(context).apply {
                        this.setTitle("Categories!")
                        // With a null listener the CLOSE button only dismisses the dialog.
                        this.setPositiveButton("CLOSE", null)
                        // which is the tapped row's index into the labels built from list in the
                        // same order, so list[which] is the matching entry; ActivityHelper.finish
                        // is called with SelretorGenreActivity before a new one is started.
                        this.setItems(list.map { it.title }.toTypedArray()) { _, which ->
                            ActivityHelper.finish(SelretorGenreActivity::class.java)
                            activity.startActivity(
                                Intent(
                                    activity,
                                    SelretorGenreActivity::class.java
                                ).apply {
                                    this.putExtra("param_title", list[which].title)
                                    this.putExtra("param_data", list[which].link)
                                })
                        }
                    }.create().show()
                        .also { progressDialog.dialog.dismiss() }
                }

                // Only the progress dialog is dismissed; no state flag records this failure.
                override fun onError(anError: ApiError) {
                    // Handle network request error
                    progressDialog.dialog.dismiss()
                }
            })
        }, {
        }, showErrorToast = false)
    }

    /**
     * Shares the dialog flow of loadCategories, and its clearing of the shared currentList leaves
     * projectList untouched because projectList holds a copy.
     */
    fun loadGenres(
        url: String,
        context: Context,
        activity: Activity,
        progressDialog: ProgressHelper
    ) {
        launch({
            // Create HTTP request
            val httpRequest = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url)
            ANRequest<ANRequest<*>>(httpRequest).getAsString(object : ResponseCallback {
                override fun onResponse(response: String) {
                    // Clear existing list and populate with new data from the response
                    currentList.clear()
                    // This follows the same flow as loadCategories but reads the element with id
                    // "genres". If that element is absent, only the progress dialog is dismissed.
                    val doc = Jsoup.parse(response).getElementById("genres") ?: run {
                        // As in loadCategories, this return exits onResponse entirely.
                        progressDialog.dialog.dismiss()
                        return
                    }
                    val elements = doc.select(".menu_box > ul").select("li > a[href]")
                    val list = mutableListOf<VidList>()
                    for (a in elements) {
                        list.add(VidList(null, null, null, a.attr("href"), a.text(), null))
                    }
                    AlertDialog.Builder(context).apply {
                        this.setTitle("Genres!")
                        this.setPositiveButton("CLOSE", null)
                        // The row's link is passed as param_data and its label as param_title,
                        // exactly as in the category dialog.
                        this.setItems(list.map { it.title }.toTypedArray()) { _, which ->
                            ActivityHelper.finish(SelretorGenreActivity::class.java)
                            activity.startActivity(
                                Intent(
                                    activity,
                                    SelretorGenreActivity::class.java
                                ).apply {
                                    this.putExtra("param_title", list[which].title)
                                    this.putExtra("param_data", list[which].link)
                                })
                        }
                    }.create().show()
                        .also { progressDialog.dialog.dismiss() }
                }

                override fun onError(anError: ApiError) {
                    // Handle network request error
                    progressDialog.dialog.dismiss()
                }
            })
        }, {
        }, showErrorToast = false)
    }


    /**
     * Appends the next page of url to projectList; it relies on a full load having already
     * published a list there, and it leaves currentList, isLoading and hasError untouched.
     */
    fun loadMoreProjects(url: String) {
        launch({
            // page is advanced before the request and is not decremented on failure: after a full
            // load the first call asks for page 2, and a call after that request failed asks for
            // page 3.
            page++
            pagingState.value = LoadState.LOADING

            // The page number is appended as a path segment, so a base of "/movies" with page 3
            // gives "/movies/page-3".
            val httpRequest = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>("$url/page-$page")
            ANRequest<ANRequest<*>>(httpRequest).getAsString(object : ResponseCallback {
                override fun onResponse(response: String) {
                    // Populate a new page list with the data from the response
                    val doc = Jsoup.parse(response)
                    val mainBox = doc.select(".listing_box")
                    val elements = mainBox.select(".big.box > a[href]")
                    // Rows go into a fresh local list instead of currentList, so the scratch list
                    // still holds only the first page.
                    val list = mutableListOf<VidList>()
                    for (a in elements) {
                        val preview = a.select(".box_internal > img[src]")
                        when {
                            // Same Movie/Serie classification, name cleanup and thumbnail swap as
                            // fetchProjectCategory.
                            isMatchPattern("(movie)", a.attr("href")) -> {
                                list.add(
                                    VidList(
                                        null,
                                        a.text().replaceBefore("•", "").replace(
                                            "• ",
                                            ""
                                        ),
                                        preview.attr("src")
                                            .replace(
                                                "https://img.nokiahot.com/tiny_image/timthumb.php?q=100&w=240&h=360&src=",
                                                "https://res.cloudinary.com/tatasky/image/fetch/f_auto,fl_lossy,q_auto,h_225,w_150/"
                                            ),
                                        a.attr("href"),
                                        a.text(),
                                        "Movie"
                                    )
                                )
                            }
                            isMatchPattern("(all-season|episode)", a.attr("href")) -> {
                                list.add(
                                    VidList(
                                        null,
                                        a.text().replaceBefore("•", "").replace(
                                            "• ",
                                            ""
                                        ),
                                        preview.attr("src")
                                            .replace(
                                                "https://img.nokiahot.com/tiny_image/timthumb.php?q=100&w=240&h=360&src=",
                                                "https://res.cloudinary.com/tatasky/image/fetch/f_auto,fl_lossy,q_auto,h_225,w_150/"
                                            ),
                                        a.attr("href"),
                                        a.text(),
                                        "Serie"
                                    )
                                )
                            }
                        }
                    }
                    // Update the project list with the new data
                    projectList.value = projectList.value!! + list
                    // The new rows are appended even on the last page, and the end is judged on
                    // rows kept after filtering: 2 movie links plus 5 unmatched anchors gives 2
                    // rows and END, while 3 or more leave pagingState at LOADING.
                    if (list.size < 3) {
                        pagingState.value = LoadState.END
                    }
                }

                // A failed page request ends paging instead of setting hasError, and the page
                // counter keeps its advanced value.
                override fun onError(anError: ApiError) {
                    pagingState.value = LoadState.END
                }
            })
        }, {
            // Handle launch failure
            pagingState.value = LoadState.END
        }, showErrorToast = false)
    }

    /**
     * This works like fetchProjectCategory but also resets isEmpty. The page
     * counter is reset here too.
     */
    fun refreshProjects(url: String) {
        launch({
            // Indicate loading state is initiated
            isLoading.value = true
            // A successful refresh never sets isEmpty back to true, so observers see it false
            // afterwards even if no rows were parsed.
            isEmpty.value = false
            hasError.value = false
            page = 1

            // Create HTTP request
            val httpRequest = ANRequest.GetRequestBuilder<ANRequest.GetRequestBuilder<*>>(url)
            ANRequest<ANRequest<*>>(httpRequest).getAsString(object : ResponseCallback {
                // The parsing below is the same as in fetchProjectCategory and yields the same
                // rows for the same page.
                override fun onResponse(response: String) {
                    // Clear existing list and populate with new data from the response
                    currentList.clear()
                    val doc = Jsoup.parse(response)
                    val mainBox = doc.select(".listing_box")
                    val elements = mainBox.select(".big.box > a[href]")
                    for (a in elements) {
                        val preview = a.select(".box_internal > img[src]")
                        when {
                            isMatchPattern("(movie)", a.attr("href")) -> {
                                currentList.add(
                                    VidList(
                                        null,
                                        a.text().replaceBefore("•", "").replace(
                                            "• ",
                                            ""
                                        ),
                                        preview.attr("src")
                                            .replace(
                                                "https://img.nokiahot.com/tiny_image/timthumb.php?q=100&w=240&h=360&src=",
                                                "https://res.cloudinary.com/tatasky/image/fetch/f_auto,fl_lossy,q_auto,h_225,w_150/"
                                            ),
                                        a.attr("href"),
                                        a.text(),
                                        "Movie"
                                    )
                                )
                            }
                            isMatchPattern("(all-season|episode)", a.attr("href")) -> {
                                currentList.add(
                                    VidList(
                                        null,
                                        a.text().replaceBefore("•", "").replace(
                                            "• ",
                                            ""
                                        ),
                                        preview.attr("src")
                                            .replace(
                                                "https://img.nokiahot.com/tiny_image/timthumb.php?q=100&w=240&h=360&src=",
                                                "https://res.cloudinary.com/tatasky/image/fetch/f_auto,fl_lossy,q_auto,h_225,w_150/"
                                            ),
                                        a.attr("href"),
                                        a.text(),
                                        "Serie"
                                    )
                                )
                            }
                        }
                    }
                    // Update the project list with the new data
                    projectList.value = currentList.toList()
                    isLoading.value = false
                }

                // A request failure sets hasError but leaves isEmpty false, whereas a failed
                // launch sets isEmpty and leaves hasError untouched.
                override fun onError(anError: ApiError) {
                    // Handle network request error
                    isLoading.value = false
                    hasError.value = true
                }
            })
        }, {
            // Handle launch failure
            isLoading.value = false
            // This is also true if nothing was ever loaded, since projectList then has no value.
            isEmpty.value = projectList.value?.isEmpty() ?: true
        }, showErrorToast = false)
    }

    /**
     * Changes no state on this view model, and only the work lambda is passed to launch, with no
     * failure handler of its own.
     */
    fun saveHistory(data: HistoryData) {
        // Launch a coroutine to perform database operations asynchronously
        launch({
            // Make sure the repository is created before writing
            repo.value
            // Add read history item to the local Room database
            RoomHistoryHelper.addReadHistory(data)
        })
    }

    /**
     * Like saveHistory, except that the caller's context is passed on to RoomFavHelper along with
     * the record.
     */
    fun saveFavourite(favdata: Favdata, context: Context) {
        // Launch a coroutine to perform database operations asynchronously
        launch({
            // Make sure the repository is created before writing
            repo.value
            // Add read fav item to the local Room database
            RoomFavHelper.addReadFav(favdata, context)
        })
    }

}
