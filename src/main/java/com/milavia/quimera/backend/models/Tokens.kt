/*
 * Holds two string tokens, used by both MilaviaResponse and WWLoginResponse.
 */
package com.milavia.quimera.backend.models

data class Tokens(
    val api_token: String,
    val game_operation: String
)
