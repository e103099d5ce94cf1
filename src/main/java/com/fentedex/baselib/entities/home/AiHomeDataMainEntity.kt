/*
 * Groups a list of home feed items under a section type and title.
 */
package com.fentedex.baselib.entities.home

data class AiHomeDataMainEntity(val type: Int, val title: String, val list: List<AiHomeDataEntity>)
