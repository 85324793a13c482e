/*
 * Holds five optional strings, each null by default; as a plain class, equality is by identity.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep

@Keep
class TpLive (
        val id: String? = null,
        val image: String? = null,
        val title: String? = null,
        val drm: String? = null,
        val type: String? = null) {
}
