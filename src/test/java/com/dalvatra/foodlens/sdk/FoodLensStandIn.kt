package com.dalvatra.foodlens.sdk

import android.content.Context
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import org.robolectric.Shadows.shadowOf
import standin.FoodRecognitionServer
import standin.SelfSignedTls
import java.io.ByteArrayOutputStream
import java.util.concurrent.ConcurrentHashMap

/**
 * Test helper: one recognition stand-in for the run (the SDK keeps its network service, with the
 * address and tokens it read first, for the whole process), trusted over TLS, with the app's
 * account and company token; and the photos made for it.
 */
object FoodLensStandIn {
    val quotas = ConcurrentHashMap<String, Int>()
    val server: FoodRecognitionServer by lazy {
        val tls = SelfSignedTls()
        tls.trustInThisRun()
        FoodRecognitionServer(tls, "thehealth", "thehealth-foodlens", quotas)
    }
    const val TOKEN = "thehealth-company"

    /** Points the app's recognition-server setting at the stand-in and registers its token there. */
    fun pointAt(context: Context) {
        quotas[TOKEN] = 100
        server.requests.clear()
        shadowOf(context.packageManager).getInternalMutablePackageInfo(context.packageName)
            .applicationInfo.metaData.putString("com.dalvatra.foodlens.sdk.serveraddr", server.address())
    }

    /** A photo: white plate with coloured foods drawn as rectangles (left, top, right, bottom, colour). */
    fun photo(width: Int, height: Int, vararg foods: IntArray, background: Int = Color.WHITE): Bitmap {
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        canvas.drawColor(background)
        for (food in foods) {
            canvas.drawRect(food[0].toFloat(), food[1].toFloat(), food[2].toFloat(), food[3].toFloat(), Paint().apply { color = food[4] })
        }
        return bitmap
    }

    fun jpeg(bitmap: Bitmap): ByteArray =
        ByteArrayOutputStream().also { bitmap.compress(Bitmap.CompressFormat.JPEG, 95, it) }.toByteArray()
}
