/*
 * Wraps an optional list of Banner items, which stays null rather than empty when absent.
 */
package com.quarinex.`fun`.model.bean.homebean

import androidx.annotation.Keep

@Keep
data class HomeData(
    val banner: List<Banner>? = null,
)
