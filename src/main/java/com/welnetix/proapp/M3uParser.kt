/*
 * Turns M3U playlist text into a list of Channel objects in one pass over its lines. Directive
 * lines (#KODIPROP, #EXTVLCOPT, #EXTINF, #EXTGRP) fill local state variables, and the next line
 * not starting with "#" is taken as the stream URL that turns that state into a Channel. After
 * each URL that follows a named #EXTINF, all per-entry state is reset except the group. Other
 * lines starting with "#" are ignored.
 */
package com.welnetix.proapp

import java.util.regex.Pattern

object M3uParser {

    private fun extractAttribute(line: String, attribute: String): String? {
        // The attribute name goes into the regex as written, and only the first quoted value found
        // on the line is returned; an attribute with no quotes yields null.
        val pattern = Pattern.compile("$attribute=\"([^\"]*)\"")
        val matcher = pattern.matcher(line)
        return if (matcher.find()) {
            matcher.group(1)
        } else {
            null
        }
    }

    fun parse(m3uContent: String): List<Channel> {
        val channels = mutableListOf<Channel>()
        // Splitting on "\n" alone leaves a trailing "\r" on CRLF input, which the trim below
        // removes.
        val lines = m3uContent.split("\n").iterator()

        var name = ""
        var logo = ""
        // Group starts as "Uncategorized" and is never reset per entry, so it applies to every
        // entry until an #EXTINF group-title or #EXTGRP replaces it.
        var group = "Uncategorized"
        var drmType: String? = null
        var drmKey: String? = null
        // One mutable map gathers headers from every directive of the current entry; it is copied
        // into each Channel and cleared afterwards.
        var extraHeaders = HashMap<String, String>()
        var hasExtInf = false
        var type: String? = null
        var season: String? = null
        var seriesName: String? = null

        while (lines.hasNext()) {
            val line = lines.next().trim()
            if (line.isEmpty()) continue

            if (line.startsWith("#KODIPROP")) {
                // For "#KODIPROP:inputstream.adaptive.license_type=clearkey", prop becomes
                // "inputstream.adaptive.license_type" and value "clearkey"; only the first "="
                // splits, so "=" inside the value survives.
                val parts = line.split("=", limit = 2)
                if (parts.size == 2) {
                    val prop = parts[0].substringAfter(":")
                    val value = parts[1]
                    if (prop.contains("license_type")) drmType = value
                    if (prop.contains("license_key")) drmKey = value
                    if (prop.contains("stream_headers")) {
                        // Header pairs are joined by "&"; a pair without "=" is dropped.
                        value.split("&").forEach { headerStr ->
                            val hParts = headerStr.split("=", limit = 2)
                            if (hParts.size == 2) {
                                extraHeaders[hParts[0]] = hParts[1]
                            }
                        }
                    }
                }
            } else if (line.startsWith("#EXTVLCOPT")) {
                val content = line.substringAfter(":")
                if (content.contains("=")) {
                    val parts = content.split("=", limit = 2)
                    var headerName = parts[0]
                    val headerVal = parts[1]
                    
                    // The prefix test ignores case; "http-user-agent" becomes "User-agent", which
                    // the case-insensitive lookup below still finds.
                    if (headerName.startsWith("http-", ignoreCase = true)) {
                        headerName = headerName.substring(5).replaceFirstChar { it.uppercase() }
                    }
                    extraHeaders[headerName] = headerVal
                }
            } else if (line.startsWith("#EXTINF")) {
                // The group carries over to later entries unless this line names a new one
                val extractedGroup = extractAttribute(line, "group-title")
                if (!extractedGroup.isNullOrEmpty()) group = extractedGroup
                
                val extractedLogo = extractAttribute(line, "tvg-logo")
                logo = if (!extractedLogo.isNullOrEmpty()) extractedLogo else ""
                
                val extractedType = extractAttribute(line, "type")
                type = if (!extractedType.isNullOrEmpty()) extractedType else null
                
                val extractedSeason = extractAttribute(line, "season")
                season = if (!extractedSeason.isNullOrEmpty()) extractedSeason else null
                
                val extractedSeriesName = extractAttribute(line, "tvg-name")
                seriesName = if (!extractedSeriesName.isNullOrEmpty()) extractedSeriesName else null
                
                if (line.contains(",")) {
                    val commaIndex = line.lastIndexOf(",")
                    // The name is the text after the last comma, trimmed.
                    name = if (commaIndex != -1) line.substring(commaIndex + 1) else line
                    name = name.trim()
                    // Only an #EXTINF with a non-empty name lets the next URL line produce a
                    // Channel.
                    if (name.length > 0) {
                        hasExtInf = true
                    } else {
                        hasExtInf = false
                    }
                } else {
                    name = ""
                    hasExtInf = false
                }
            } else if (line.startsWith("#EXTGRP")) {
                group = line.substringAfter(":").trim()
            } else if (!line.startsWith("#")) {
                // The URL line is skipped without clearing the collected DRM and header values, so
                // they carry into the next entry.
                if (!hasExtInf) {
                    continue
                }
                
                var streamUrl = ""
                if (line.contains("|")) {
                    // "stream.m3u8|User-Agent=Foo&Referer=bar" gives URL "stream.m3u8" plus two
                    // headers; only the first segment after the pipe is read, and its headers
                    // override same-named earlier ones.
                    val pipeParts = line.split("|")
                    streamUrl = pipeParts[0].trim()
                    pipeParts[1].split("&").forEach { headerStr ->
                        val hParts = headerStr.split("=", limit = 2)
                        if (hParts.size == 2) {
                            extraHeaders[hParts[0]] = hParts[1]
                        }
                    }
                } else {
                    streamUrl = line
                }

                // Headers are matched case-insensitively; the referer falls back to
                // "http-referrer", then to "Referrer", the name #EXTVLCOPT:http-referrer gets above.
                val userAgent = extraHeaders.entries.find { it.key.equals("user-agent", ignoreCase = true) }?.value
                val referrer = extraHeaders.entries.find { it.key.equals("referer", ignoreCase = true) }?.value
                    ?: extraHeaders.entries.find { it.key.equals("http-referrer", ignoreCase = true) }?.value
                    ?: extraHeaders.entries.find { it.key.equals("referrer", ignoreCase = true) }?.value
                
                // An empty URL, such as a line beginning with "|", adds no Channel, but the state
                // is still reset below.
                if (streamUrl.length > 0) {
                    // The headers are passed as a new HashMap because the shared map is cleared
                    // right after.
                    val channel = Channel(
                        name = name,
                        logo = logo,
                        group = group,
                        url = streamUrl,
                        drmType = drmType,
                        drmKey = drmKey,
                        userAgent = userAgent,
                        referer = referrer,
                        extraHeaders = HashMap(extraHeaders),
                        type = type,
                        season = season,
                        seriesName = seriesName
                    )
                    channels.add(channel)
                }

                // Per-entry state is cleared so directives apply only to the entry they precede;
                // group is deliberately left out.
                name = ""
                logo = ""
                drmType = null
                drmKey = null
                extraHeaders.clear()
                hasExtInf = false
                type = null
                season = null
                seriesName = null
            }
        }
        return channels
    }
}
