/*
 * Data holder for a genre link record with ids, timestamps, a name and a nested Genre.
 */
package com.quarinex.`fun`.model.bean.homebean

import androidx.annotation.Keep

@Keep
data class Genres(
    val id: Int? = null,
    val livetv_id: Int? = null,
    val category_id: Int? = null,
    val created_at: String? = null,
    val updated_at: String? = null,
    val name: String? = null,
    val genre: Genre? = null
)
