/*
 * Pairs a season id with its title; both are nullable and default to null.
 */
package com.quarinex.`fun`.model.bean.zee.series

import androidx.annotation.Keep

@Keep
class ZeeSeasons(
    val id: String? = null,
    val title: String? = null
)
