/*
 * Builds one Coil ImageLoader with a 200 ms crossfade and an OkHttp client backed by Coil's
 * default disk cache. It adds decoders for animated images and SVG, plus video-frame fetchers for
 * files and URIs, and installs the loader as Coil's global one.
 */
package com.quarinex.`fun`.common.core

import android.content.Context
import android.os.Build
import coil.Coil
import coil.ImageLoader
import coil.decode.GifDecoder
import coil.decode.ImageDecoderDecoder
import coil.decode.SvgDecoder
import coil.fetch.VideoFrameFileFetcher
import coil.fetch.VideoFrameUriFetcher
import coil.util.CoilUtils
import okhttp3.OkHttpClient

object CoilHelper {
    @JvmStatic
    fun init(context: Context) {
        ImageLoader.Builder(context).apply {
            crossfade(200)
            okHttpClient {
                OkHttpClient.Builder()
                    .cache(CoilUtils.createDefaultCache(context))
                    .build()
            }
            componentRegistry {
                // From API 28 ImageDecoderDecoder uses the platform ImageDecoder; older devices
                // fall back to GifDecoder.
                if (Build.VERSION.SDK_INT >= 28) {
                    add(ImageDecoderDecoder())
                } else {
                    add(GifDecoder())
                }
                add(SvgDecoder(context))
                add(VideoFrameFileFetcher(context))
                add(VideoFrameUriFetcher(context))
            }
        }.build().apply {
            // Installed from App.onCreate, so the loader is in place before activities request
            // images.
            Coil.setImageLoader(this)
        }
    }
}
