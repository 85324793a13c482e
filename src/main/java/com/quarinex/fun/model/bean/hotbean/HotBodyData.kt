package com.quarinex.`fun`.model.bean.hotbean

import androidx.annotation.Keep

/** 热星版本bean类


 */

@Keep
class HotBodyData (

  val results: HotResults? = null
)
