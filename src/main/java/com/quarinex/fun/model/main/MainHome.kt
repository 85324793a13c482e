/*
 * Groups seven nullable lists: banners, then featured and full lists of live, movie and series
 * entries; absent lists stay null.
 */
package com.quarinex.`fun`.model.main

import androidx.annotation.Keep

@Keep
data class MainHome(
    val banner: List<MainCommon>? = null,
    val liveFeatured: List<MainLive>? = null,
    val movieFeatured: List<MainMovie>? = null,
    val seriesFeatured: List<MainSeries>? = null,
    val live: List<MainLive>? = null,
    val movie: List<MainMovie>? = null,
    val series: List<MainSeries>? = null
)
