package com.dalvatra.foodlens.sdk.ui.util

import java.nio.charset.Charset
import java.security.MessageDigest
import java.util.UUID

object UUIDUtil {
    /** A name-based UUID of version 5 (RFC 4122: SHA-1 of the name, version and variant bits set). */
    fun type5UUIDFromBytes(name: String): UUID {
        val hash = MessageDigest.getInstance("SHA-1").digest(name.toByteArray(Charset.forName("UTF-8")))
        hash[6] = ((hash[6].toInt() and 0x0f) or 0x50).toByte()
        hash[8] = ((hash[8].toInt() and 0x3f) or 0x80).toByte()
        var msb = 0L
        var lsb = 0L
        for (i in 0..7) msb = (msb shl 8) or (hash[i].toLong() and 0xff)
        for (i in 8..15) lsb = (lsb shl 8) or (hash[i].toLong() and 0xff)
        return UUID(msb, lsb)
    }
}
