/*
 * Holds one item's data as an immutable value; every property is nullable and defaults to null, so
 * any subset can be passed. Video entries use MainVideoQuality under the local alias Videos.
 */
package com.quarinex.`fun`.model.bean.homebean

import androidx.annotation.Keep
import com.quarinex.`fun`.model.beans.Seasons
import com.quarinex.`fun`.model.main.MainVideoQuality as Videos

/**
 * Keep stops code shrinking from removing or renaming this class and its members, so their names
 * stay as declared.
 */
@Keep
data class Banner(
    val id: Int? = null,
    val name: String? = null,
    val title: String? = null,
    val overview:  String? = null,
    val link : String? = null,
    val drm: String? = null,
    val header : Map<String, String>? = null,
    val featured : String? = null,
    val live : String? = null,
    val poster_path: String? = null,
    val vote_average: String? = null,
    val release_date: String? = null,
    val type: String? = null,
    val first_air_date: String? = null,
    val backdrop_path: String? = null,
    val genreslist: MutableList<String>? = null,
    val videos : MutableList<Videos>? = null,
    val genres : MutableList<Genres>? = null,
    val seasons : MutableList<Seasons>? = null
)
