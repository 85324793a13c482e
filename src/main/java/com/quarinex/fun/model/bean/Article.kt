package com.quarinex.`fun`.model.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * An in-app web page: DetailActivity receives it as the extra "param_article".
 */
@Keep
data class Article(
    val title: String? = null,
    val link: String? = null
) : Serializable
