/*
 * Describes one entry in Data's events_list; params is mutable, so holders can change its entries.
 */
package com.milavia.quimera.backend.models

data class Events(
    val base: String,
    val endpoint: String,
    val event_num: Int,
    val module: String,
    val params: MutableList<String>,
    val port: String,
    val protocol: String
)
