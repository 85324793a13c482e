/*
 * Holds five nullable strings, each defaulting to null; @Keep shields it from shrinking.
 */
package com.quarinex.`fun`.model.bean.hotbean

import androidx.annotation.Keep

@Keep
class HotMoviesList (

  val name: String? = null,
  val value: String? = null,
  val image: String? = null,
  val id: String? = null,
  val title: String? = null,
)
