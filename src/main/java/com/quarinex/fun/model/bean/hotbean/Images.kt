package com.quarinex.`fun`.model.bean.hotbean

import androidx.annotation.Keep

/**
 *热星版本bean类
 */

@Keep
class Images (

    val h: String? = null,
    val v: String? = null
)
