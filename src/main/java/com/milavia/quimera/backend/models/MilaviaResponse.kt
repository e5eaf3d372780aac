/*
 * Wraps a Data payload with a status string and Tokens; none of the three is nullable.
 */
package com.milavia.quimera.backend.models

data class MilaviaResponse(
    val data: Data,
    val status: String,
    val tokens: Tokens
)
