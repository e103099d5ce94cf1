/*
 * Immutable tab description pairing an id and image value with a display name.
 */
package com.fentedex.baselib.entities

data class AiTabShowCaseTabEntity(
  val tabId: Int,
  val tabImg: Int,
  val tabName: String
)
