/*
 * Builds Handlers whose messages can be asynchronous, so sync barriers do not hold them back. At
 * load time it creates one async handler on the main looper, and runCatching turns any failure
 * there into null.
 */
package app.util

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object HandlerUtils {
    private val mainCompatHandler =
            runCatching { BannerAdapter2(createHandler(Looper.getMainLooper(), true), null, false) }.getOrNull()

    // Async handler: Handler.createAsync on API 28+, otherwise the hidden async constructor if present.
    fun createHandler(looper: Looper, async: Boolean): Handler {
        return if (async) {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                // Reflection calls the public static createAsync with the given looper, and the
                // cast assumes it returns a Handler.
                return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
            }
            val constructor = try {
                Handler::class.java.getDeclaredConstructor(
                    Looper::class.java,
                    Handler.Callback::class.java,
                    Boolean::class.javaPrimitiveType
                )
            } catch (e: NoSuchMethodException) {
                // Without the three-argument constructor, this falls back to an ordinary
                // synchronous handler and ignores async.
                return Handler(looper)
            }
            constructor.newInstance(looper, null, true)
        } else {
            Handler(looper)
        }
    }

    @Volatile
    private var choreographer: Choreographer? = null
}
