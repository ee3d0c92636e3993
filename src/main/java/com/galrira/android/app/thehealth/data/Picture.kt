/*
 * A value type for one stored picture: its url, timestamp, optional Uri, a changeable thumbnail
 * and a food flag.
 */
package com.galrira.android.app.thehealth.data

import android.graphics.Bitmap
import android.net.Uri

import unnamed.StringDecoder

data class Picture(
    val url : String = StringDecoder.decodeText(2058308661,-2128831269,-1234242136,-835376553,byteArrayOf(),false),
    val dateTime: Long = 0L,
    val uri: Uri? = null,
    var thumbnail: Bitmap? = null,
    val isFood: Boolean = false
)
