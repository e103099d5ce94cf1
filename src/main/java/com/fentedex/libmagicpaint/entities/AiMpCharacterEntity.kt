/*
 * Immutable value pairing an integer id with an image string.
 */
package com.fentedex.libmagicpaint.entities

data class AiMpCharacterEntity(
    val id: Int,
    val img: String
)
