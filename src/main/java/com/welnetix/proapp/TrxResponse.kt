package com.welnetix.proapp

import com.google.gson.annotations.SerializedName

/**
 * Reply of the payment server's createTransaction and checkStatus. data is null when the server
 * sends none.
 */
data class TrxResponse(
    val status: Boolean,
    val message: String?,
    val data: TrxData?
)

/**
 * One transaction: its ids for checkStatus, the QR image address and its payment status.
 */
data class TrxData(
    @SerializedName("ref_id") val refId: String?,
    @SerializedName("ref") val refKode: String?,
    @SerializedName("target_url") val targetUrl: String?,
    val nominal: String?,
    val status: String?
)
