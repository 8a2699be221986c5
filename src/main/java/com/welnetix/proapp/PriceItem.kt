/*
 * Holds one price entry: a duration label, an integer price and display text.
 */
package com.welnetix.proapp

data class PriceItem(
    val durasi: String,
    val harga: Int,
    val display: String
)
