/*
 * Holds a response's data payload; every field is nullable, so any of them may be absent.
 */
package com.milavia.quimera.backend.models

data class Data(
    val date: String?,
    val events_list: List<Events>?,
    val json_version: String?,
    val sdk_v: String?,
    val user_id: String?,
    val code: String?,
    val msg: String?,
    val error_value: String?
)
