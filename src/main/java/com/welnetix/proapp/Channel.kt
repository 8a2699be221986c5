/*
 * Channel is a serializable record of one playlist entry: its stream URL with display fields,
 * optional DRM and request headers, and optional series metadata.
 */
package com.welnetix.proapp

import java.io.Serializable

data class Channel(
    val name: String,
    val logo: String,
    val group: String,
    val url: String,
    val drmType: String? = null,
    val drmKey: String? = null,
    val userAgent: String? = null,
    val referer: String? = null,
    val extraHeaders: HashMap<String, String> = HashMap(),
    val type: String? = null,
    val season: String? = null,
    val seriesName: String? = null
) : Serializable
