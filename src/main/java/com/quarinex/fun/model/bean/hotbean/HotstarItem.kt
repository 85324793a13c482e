package com.quarinex.`fun`.model.bean.hotbean

import androidx.annotation.Keep

/** 热星版本bean类
 */

@Keep
class HotstarItem (

  val id: Int?= null,
  val assetType: String? = null,
  val contentId: Int? = null,
  val contentType: String?=null,
  val seasonNo: Int? = null,
  val episodeNo: Int? = null,
  val showContentId: String?=null,
  val showId: Int? = null,
  val showName: String?=null,
  val showShortTitle: String?=null,
  val uri: String?=null,
  val categoryId: Int? = null,
  val duration: Int? = null,
  val episodeCnt: Int? = null,
  val entityType: String?=null,
  val genre: List<String>? = null,
  val images: Images? = null,
  val lang: List<String>? = null,
  val playbackUri: String? = null,
  val premium: Boolean? = null,
  val title: String?=null,
  val year: Int? = null
)
