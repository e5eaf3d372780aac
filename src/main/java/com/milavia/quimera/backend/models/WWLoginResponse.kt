/*
 * Same shape as MilaviaResponse, but its data is a LoginData holding only user_id.
 */
package com.milavia.quimera.backend.models

data class WWLoginResponse(
    val data: LoginData,
    val status: String,
    val tokens: Tokens
)
