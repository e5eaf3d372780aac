/*
 * Carries only the user id, as the data part of WWLoginResponse.
 */
package com.milavia.quimera.backend.models

data class LoginData(
    val user_id: String
)
