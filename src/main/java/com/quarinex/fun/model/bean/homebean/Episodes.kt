/*
 * Holds one episode's data; every property is nullable with a null default, and videos reuse
 * MainVideoQuality through the alias Videos.
 */
package com.quarinex.`fun`.model.bean.homebean

import androidx.annotation.Keep
import com.quarinex.`fun`.model.main.MainVideoQuality as Videos

@Keep
data class Episodes(
    val id: Int? = null,
    val name: String? = null,
    val overview:  String? = null,
    val poster_path: String? = null,
    val season_number: Int? = null,
    val episode_number: Int? = null,
    val videos : MutableList<Videos>? = null
)
