package com.quarinex.`fun`.model.bean.hotbean

import androidx.annotation.Keep

/** 热星版本bean类

 */

@Keep
class HotResults (

  val assets: Assets? = null,
  val items: List<HotstarItem>? = null
)
