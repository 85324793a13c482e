package crossfade

import crossfade.c_2
import crossfade.d_2
import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import i1.b_2
import kotlin.coroutines.resume
import kotlinx.coroutines.CancellableContinuation
import kotlinx.coroutines.suspendCancellableCoroutine
import w1.f_2
import w1.i_2
import w1.m_2

/** A transition that crossfades the target's current drawable into the result's drawable. */
class CrossfadeTransition(val durationMillis: Int = 100) : c_2 {
    /**
     * The constructor throws IllegalArgumentException for a zero or negative duration, so every
     * instance has a positive duration.
     */
    init {
        require(durationMillis > 0) { "durationMillis must be > 0." }
    }

    override suspend fun a(target: d_2, result: i_2) {
        // Do not compose a crossfade if the drawable is retrieved from the memory cache.
        if (result is m_2 && result.c.c == p1.b_2.MEMORY_CACHE) {
            // A result served from the memory cache is set directly, with no fade.
            target.a(result.a)
            return
        }

        // Skip the transition if the view is invisible.
        if (target.view.visibility != View.VISIBLE) {
            when (result) {
                is m_2 -> target.a(result.a)
                is f_2 -> target.b(result.a())
            }
            return
        }

        // Declared outside the try so the catch block can stop the drawable if the wait is
        // cancelled or fails.
        var drawable: q1.a_2? = null
        try {
            suspendCancellableCoroutine<Unit> { continuation ->
                // Initialize the crossfade drawable.
                drawable = q1.a_2(
                    target.e(),
                    result.a(),
                    (target.view as? ImageView)?.let { b2.c_2.c(it) } ?: x1.f_2.FILL,
                    durationMillis,
                    result !is m_2 || !result.c.d
                )

                // Resume when the animation completes.
                drawable!!.b.add(CrossfadeCallback(drawable!!, continuation))

                // Set the result on the target.
                when (result) {
                    is m_2 -> target.a(drawable!!)
                    is f_2 -> target.b(drawable!!)
                }
            }
        } catch (e: Throwable) {
            // Only stop the animation when the transition fails or is cancelled.
            drawable?.stop()
            // Rethrown so that cancellation and failures still reach the caller.
            throw e
        }
    }

    /**
     * Removes itself before resuming, so the continuation is resumed at most once and the drawable
     * no longer holds this callback.
     */
    private class CrossfadeCallback(
        private val crossfade: q1.a_2,
        private val continuation: CancellableContinuation<Unit>
    ) : b_2() {
        override fun a(drawable: Drawable) {
            crossfade.b.remove(this)
            continuation.resume(Unit)
        }
    }

    /**
     * Two transitions are equal exactly when their durations match, which keeps equals consistent
     * with hashCode.
     */
    override fun equals(other: Any?) =
            this === other || other is CrossfadeTransition && durationMillis == other.durationMillis

    override fun hashCode() = durationMillis

    override fun toString() = "CrossfadeTransition(durationMillis=$durationMillis)"
}
