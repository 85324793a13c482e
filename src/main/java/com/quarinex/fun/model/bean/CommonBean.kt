/*
 * General-purpose holder whose properties are all nullable and default to null, so it can be built
 * from any subset of values. Headers appear twice, once as a string map and once as a single
 * string. Videos use MainVideoQuality under the alias Videos, and @Keep stops code shrinking from
 * stripping the class.
 */
package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep
import com.quarinex.`fun`.model.bean.homebean.Genre
import com.quarinex.`fun`.model.beans.Seasons
import com.quarinex.`fun`.model.main.MainVideoQuality as Videos

@Keep
class CommonBean constructor(
    val id: String? = null,
    val name: String? = null,
    val title: String? = null,

    val overview: String? = null,
    val date: String? = null,
    val link: String? = null,
    val img: String? = null,
    val drm: String? = null,
    val header: Map<String, String>? = null,
    val headers: String? = null,
    val featured: Int? = null,
    val live: String? = null,
    val genre: MutableList<String>? = null,

    val image: String? = null,
    val language: String? = null,
    val poster_path: String? = null,
    val vote: String? = null,

    val release_date: String? = null,
    val type: String? = null,
    val mediatype: String? = null,
    val backdrop_path: String? = null,
    val genres: MutableList<Genre>? = null,
    val videos: MutableList<Videos>? = null,
    val seasons: MutableList<Seasons>? = null
)
