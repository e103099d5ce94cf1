/*
 * Holds only the page id of a top tab.
 */
package com.fentedex.baselib.entities.home

data class AiTopTabEntity(
  val pageTabId: Int
)
