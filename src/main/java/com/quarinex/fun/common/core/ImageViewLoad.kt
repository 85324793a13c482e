/*
 * Loads an image into an ImageView with the app's shared Coil loader. It builds one ImageRequest
 * from the optional arguments and enqueues it, so the call returns at once and the view is filled
 * later.
 */
package com.quarinex.`fun`.common.core

import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.lifecycle.Lifecycle
import coil.imageLoader
import coil.request.ImageRequest
import coil.target.ImageViewTarget
import coil.transform.CircleCropTransformation
import coil.transform.RoundedCornersTransformation

//使用Coil加载图片
fun ImageView.load(
    lifecycle: Lifecycle? = null,
    url: String? = null,
    @DrawableRes placeholder: Int = 0,
    @DrawableRes fallback: Int = 0,
    @DrawableRes error: Int = 0,
    circleCrop: Boolean = false,
    cornerRadius: Float = 0f
) {
    val imageLoader = context.imageLoader
    // with() makes the builder the receiver, so each unqualified call below configures the request
    // and build() is the block's result.
    val request = with(ImageRequest.Builder(context)) {
        data(url)
        // this@load is the ImageView the extension was called on; a bare this would mean the
        // builder.
        target(ImageViewTarget(this@load))
        // Without a lifecycle the request is not tied to any owner's state.
        lifecycle?.let { lifecycle(it) }
        // 0 is the "not set" value, so no placeholder, fallback or error drawable is applied
        // unless a real resource id is passed.
        if (placeholder != 0) placeholder(placeholder)
        if (fallback != 0) fallback(fallback)
        if (error != 0) error(error)
        if (circleCrop) transformations(CircleCropTransformation())
        // Coil's transformations() replaces the list, so passing circleCrop and cornerRadius 8f
        // together leaves only rounded corners.
        if (cornerRadius > 0) transformations(RoundedCornersTransformation(cornerRadius))
        build()
    }
    // enqueue is asynchronous and hands back a Disposable that is dropped here.
    imageLoader.enqueue(request)
}
