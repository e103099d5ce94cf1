/*
 * Home feed item holding image and link paths, a prompt, style and muscle settings, two magic
 * level ids and a functionType. Its companion constants list the functionType values this class
 * names.
 */
package com.fentedex.baselib.entities.home

data class AiHomeDataEntity(
  var imgPath: String,
  var toUrlPath: String,
  val img: String,
  val toUrl: String,
  val prompt: String,
  val title: String,
  val renditionStyle: Int,
  val recommendId: Int,
  val renditionSimilarity: String,
  val musclesStrength: Int,
  val musclesSex: Int,
  val magicFirstLevelId: Int,
  val magicSecondLevelId: Int,
  val functionType: Int
) {
    /**
     * True only when functionType is above 6, so TYPE_PIC_DANCE (7) and TYPE_PIC_SING (8) count as
     * video, while TYPE_IMG_DRAW (6) does not.
     */
    val isVideoType: Boolean
        get() = functionType > 6

    companion object {
        const val TYPE_ENHANCE = 1 // 人物增强
        const val TYPE_MUSCLE = 2
        const val TYPE_IMG_DRAW = 6 // AI作画
        const val TYPE_PIC_DANCE = 7 // 人像动画
        const val TYPE_PIC_SING = 8 // 图片唱歌
    }
}
