/*
 * Wraps a list of price entries with a status flag and a message.
 */
package com.welnetix.proapp

data class PriceResponse(
    val status: Boolean,
    val message: String,
    val data: List<PriceItem>
)
