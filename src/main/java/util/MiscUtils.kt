/*
 * Collects standalone helpers for argument checks, equality, theme colors, lazy values, small
 * sets, main-thread posting and a binder identity retry. The ComponentRegistry helpers walk the
 * registry's mappers, fetchers and decoders in registration order. Mapping chains every matching
 * mapper, while fetcher and decoder lookup return the first match or throw IllegalStateException.
 * Apart from the cached XYZ buffer in isColorLight and the mutable defaultTag, the functions share
 * no state.
 */
package util

import android.content.Context
import android.graphics.Color
import android.os.Binder
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputConnection
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.appcompat.widget.i1_2
import coil.ComponentRegistry
import coil.decode.Decoder
import coil.fetch.Fetcher
import coil.map.Mapper
import java.util.Collections
import kotlin.properties.ReadOnlyProperty
import okio.BufferedSource
import app.data2.g4_2

/**
 * Throws a message-less IllegalArgumentException when expression is false.
 */
public fun checkArgument(expression: Boolean) {
  if (!expression) {
    throw IllegalArgumentException()
  }
}

fun equal(a: Any?, b: Any?): Boolean {
  // The identity check covers two nulls; equals is only called on a non-null a, so equal(null, x)
  // is false for non-null x.
  return a === b || a != null && a.equals(b)
}

@ColorInt
public fun Context.resolveThemeInt(@AttrRes attrResId: Int, @ColorInt defaultValue: Int): Int =
  x9.b_2.a(this, attrResId)?.data ?: defaultValue

@ColorInt
public fun View.resolveViewThemeInt(@AttrRes attrResId: Int): Int =
  x9.b_2.c(context, attrResId, this::class.java.canonicalName)

@ColorInt
public fun Int.blendColorWithAlpha(@ColorInt color: Int, ratio: Float): Int =
  a0.a_2.b(
    a0.a_2.e(color, Math.round(Color.alpha(color) * ratio)),
    this
  )

public fun @receiver:ColorInt Int.isColorLight(): Boolean {
  // Zero, transparent black, is reported as dark without any computation.
  if (this != 0) {
    // Converts the color to CIE XYZ in a per-thread buffer; Y / 100 is the relative luminance
    val tempArray = a0.a_2.a
    var xyz = tempArray.get() as DoubleArray?
    if (xyz == null) {
      // The buffer is created on first use and stored, so later calls reuse it.
      xyz = DoubleArray(3)
      tempArray.set(xyz)
    }
    val red = Color.red(this)
    val green = Color.green(this)
    val blue = Color.blue(this)
    if (xyz.size != 3) {
      throw IllegalArgumentException("outXyz must have a length of 3.")
    }
    // Each channel is linearized with the sRGB curve: below 0.04045 it is divided by 12.92,
    // otherwise raised to the 2.4 power, so 255 gives 1.0.
    val redRatio = red / 255.0
    val linearRed = if (redRatio < 0.04045) redRatio / 12.92 else Math.pow((redRatio + 0.055) / 1.055, 2.4)
    val greenRatio = green / 255.0
    val linearGreen = if (greenRatio < 0.04045) greenRatio / 12.92 else Math.pow((greenRatio + 0.055) / 1.055, 2.4)
    val blueRatio = blue / 255.0
    val linearBlue = if (blueRatio < 0.04045) blueRatio / 12.92 else Math.pow((blueRatio + 0.055) / 1.055, 2.4)
    xyz[0] = (0.1805 * linearBlue + (0.3576 * linearGreen + 0.4124 * linearRed)) * 100.0
    xyz[1] = (0.0722 * linearBlue + (0.7152 * linearGreen + 0.2126 * linearRed)) * 100.0
    xyz[2] = (linearBlue * 0.9505 + (linearGreen * 0.1192 + linearRed * 0.0193)) * 100.0
    // Only Y decides the result, e.g. white gives Y = 100, so 1.0 > 0.5 is light, while pure red
    // gives 21.26 and is dark.
    if (xyz[1] / 100.0 > 0.5) {
      return true
    }
  }
  return false
}

/**
 * createSynchronizedLazy uses Kotlin's default synchronized mode; this one lets the caller pick.
 */
public fun <T> createLazy(mode: LazyThreadSafetyMode, initializer: () -> T): Lazy<T> =
  lazy(mode, initializer)

public fun <T> createSynchronizedLazy(initializer: () -> T): Lazy<T> =
  lazy(initializer)

@Suppress("UNCHECKED_CAST")
internal fun ComponentRegistry.mapData(data: Any): Any {
  var mappedData: Any = data
  // Each matching mapper sees the previous mapper's output, so registration order matters and a
  // later mapper can apply to a type only produced by an earlier one.
  for (index in mappers.indices) {
    val (mapper, type) = mappers[index]
    if (type.isAssignableFrom(mappedData::class.java)) {
      mapper as Mapper<Any, *>
      if (mapper.handles(mappedData)) {
        mappedData = mapper.map(mappedData)
      }
    }
  }
  return mappedData
}

internal fun InputConnection?.applyParentHint(editorInfo: EditorInfo, editText: View): InputConnection? {
  // The hint is filled only when a connection exists and the editor has none; the walk stops at
  // the first parent that is not a View.
  if (this != null && editorInfo.hintText == null) {
    var parent = editText.parent
    while (parent is View) {
      if (parent is i1_2) {
        editorInfo.hintText = parent.a()
        break
      } else {
        parent = parent.parent
      }
    }
  }
  return this
}

/**
 * Creates a read-only property delegate backed by the specified [initializer] function.
 */
public fun <T> createLazyProperty(initializer: () -> T): ReadOnlyProperty<Any?, T> =
  a5.a_2(initializer)

internal fun <T : Any> ComponentRegistry.requireDecoder(
  data: T,
  source: BufferedSource,
  mimeType: String?
): Decoder {
  // Decoders are tried in order and the first that accepts the source and MIME type wins; data
  // only appears in the error message.
  for (index in decoders.indices) {
    val decoder = decoders[index]
    if (decoder.handles(source, mimeType)) {
      return decoder
    }
  }
  throw IllegalStateException("Unable to decode data. No decoder supports: $data")
}

@Suppress("UNCHECKED_CAST")
internal fun <T : Any> ComponentRegistry.requireFetcher(data: T): Fetcher<T> {
  // Unlike mapData, this stops at the first fetcher whose registered type fits and whose handles
  // accepts the data.
  for ((fetcher, type) in fetchers) {
    if (type.isAssignableFrom(data::class.java)) {
      fetcher as Fetcher<T>
      if (fetcher.handles(data)) {
        return fetcher
      }
    }
  }
  throw IllegalStateException("Unable to fetch data. No fetcher supports: $data")
}

public fun postToMainThread(runnable: Runnable) {
  // A fresh Handler is made per call; the zero delay queues the runnable behind pending messages
  // even when called on the main thread.
  val handler = Handler(Looper.getMainLooper())
  handler.postDelayed(runnable, 0)
}

/**
 * Returns an immutable one-element set.
 */
fun <T> singletonSet(element: T): Set<T> =
  Collections.singleton(element)

/**
 * Duplicates collapse, so ("a", "a") yields one element; no arguments yield the empty set.
 */
fun <T> setOfNotEmpty(vararg elements: T): Set<T> =
  if (elements.isNotEmpty()) elements.toSet() else emptySet()

/**
 * Calls [g4_2.d] and, if it throws a [SecurityException], calls it again with the binder's
 * calling identity cleared.
 */
internal fun <V> callWithIdentityFallback(provider: g4_2<V>): V =
  try {
    provider.d()
  } catch (e: SecurityException) {
    // The token is restored in finally, so the caller's identity returns even if the retry throws.
    val token = Binder.clearCallingIdentity()
    try {
      provider.d()
    } finally {
      Binder.restoreCallingIdentity(token)
    }
  }

@JvmField
var defaultTag: String? = null
