/*
 * Gives view models a coroutine launcher on viewModelScope that sends failures through one shared
 * handler. launch runs the block and passes cancellation to the optional cancel callback. Any
 * other exception goes first to onError and then to the optional error callback. onError clears
 * the stored login and cookies on API code -1001, or shows a toast chosen by exception type. async
 * wraps viewModelScope.async, and cancelJob cancels a job only while it is still active.
 */
package app.base

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.quarinex.`fun`.App
import com.quarinex.`fun`.model.api.ApiException
import com.quarinex.`fun`.model.api.RetrofitClient
import com.quarinex.`fun`.model.store.UserInfoStore
import com.quarinex.pro.R
import com.google.gson.JsonParseException
import com.google.gson.JsonSyntaxException
import image.ImageLoader
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import retrofit2.HttpException
import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.CancellationException
import javax.net.ssl.SSLHandshakeException

open class BaseViewModel : ViewModel() {



    /**
     * A toast appears only when showErrorToast is true; the -1001 branch resets login state
     * whatever the flag is, and shows nothing.
     */
    private fun onError(e: Exception, showErrorToast: Boolean) {
        when (e) {
            is ApiException -> when (e.code) {
                -1001 -> {
                    // Clear the stored login state
                    UserInfoStore.clearUserInfo()
                    RetrofitClient.clearCookie()
                }
                -1 -> if (showErrorToast) {
                    ImageLoader.showToast(App.getInstance(), e.message)
                }
                else -> if (showErrorToast) {
                    ImageLoader.showToast(App.getInstance(), e.message)
                }
            }
            is ConnectException,
            is SocketTimeoutException,
            is UnknownHostException,
            is HttpException,
            is SSLHandshakeException -> if (showErrorToast) {
                // Connection, timeout, DNS, TLS and non-2xx Retrofit failures share one string
                // resource instead of the exception message.
                ImageLoader.showToast(App.getInstance(), R.string.network_request_failed)
            }
            is JsonParseException,
            is JsonSyntaxException -> if (showErrorToast) {
                ImageLoader.showToast(App.getInstance(), R.string.api_data_parse_error)
            }
            else -> if (showErrorToast) e.message?.let { ImageLoader.showToast(App.getInstance(), it) }
        }
    }

    fun <T> async(block: suspend CoroutineScope.() -> T): Deferred<T> {
        // Starts at once and adds none of launch's error handling, so an exception reaches the
        // caller when the Deferred is awaited.
        return viewModelScope.async(start = CoroutineStart.DEFAULT) { block() }
    }




    /**
     * Runs block on viewModelScope and catches any Exception it throws. Cancellation goes only to
     * cancel, with no toast. finallyblock runs last in every case.
     */
    fun launch(
        block: suspend CoroutineScope.() -> Unit,
        error: (suspend (e: Exception) -> Unit)? = null,
        cancel: (suspend (e: Exception) -> Unit)? = null,
        showErrorToast: Boolean = true,
        finallyblock: (suspend () -> Unit)? = null
    ) = viewModelScope.launch {
        try {
            block()
        } catch (e: Exception) {
            when (e) {
                is CancellationException -> cancel?.invoke(e)
                else -> {
                    // onError runs before the caller's error callback, so the -1001 login reset
                    // has already happened when error sees the exception.
                    onError(e, showErrorToast)
                    error?.invoke(e)
                }
            }
        } finally {
            finallyblock?.invoke()
        }
    }

    fun cancelJob(job: Job?) {
        job?.let {
            // isActive alone already rules out the other two states; a null, finished or already
            // cancelled job is left untouched.
            if (it.isActive && !it.isCompleted && !it.isCancelled) {
                it.cancel()
            }
        }
    }


}
