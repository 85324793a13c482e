/*
 * Grants a WebView PermissionRequest only the protected media ID resource when run. If the request
 * is null, run does nothing.
 */
package com.quarinex.`fun`.ui.settings

import android.webkit.PermissionRequest

class PermissionGrantRunnable(request: PermissionRequest?) :Runnable{
    val request1: PermissionRequest?


    override fun run() {
        val PERMISSIONS_REQUESTED_TOGGLEABLE =
            arrayOf(
                PermissionRequest.RESOURCE_PROTECTED_MEDIA_ID
            )
        request1?.grant(PERMISSIONS_REQUESTED_TOGGLEABLE)
    }

    init {
        request1 = request
    }
}
