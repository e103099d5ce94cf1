/*
 * Immutable value pairing an examplePoint string with an integer imgExampleRes.
 */
package com.fentedex.libmagicpaint.entities

data class AiMpExampleEntity(
    val examplePoint: String,
    val imgExampleRes: Int
)
