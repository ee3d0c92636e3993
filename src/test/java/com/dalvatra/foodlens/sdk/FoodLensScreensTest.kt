package com.dalvatra.foodlens.sdk

import ai.asleep.asleepsdk.TestLooper
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalvatra.foodlens.sdk.errors.BaseError
import com.dalvatra.foodlens.sdk.network.model.RecognitionResult
import com.dalvatra.foodlens.sdk.network.model.UserSelectedResult
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensCameraActivity
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensFoodInfoActivity
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.app.viewholder.search.ViewHolderSearch
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.atomic.AtomicReference

/** The food-recognition SDK's screens, started through FoodLens.createUIService from a host screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodLensScreensTest {
    companion object {
        const val UI_REQUEST = 65281
        const val EDIT_REQUEST = 65282
    }
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    private val outcome = AtomicReference<Any?>()
    private val handler = object : UIServiceResultHandler {
        override fun onSuccess(result: UserSelectedResult) = outcome.set(result)
        override fun onCancel() = outcome.set("cancel")
        override fun onError(error: BaseError) = outcome.set(error)
    }

    @Before
    fun setUp() {
        FoodLensStandIn.pointAt(context)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): Pair<Intent, T> {
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(type.name, request.intent.component?.className)
        return request.intent to Robolectric.buildActivity(type, request.intent).setup().get()
    }

    private fun handBack(to: Activity, request: Intent, from: Activity) {
        shadowOf(to).receiveResult(request, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
    }

    @Test
    fun aFoodSearchedByNameIsTheMealHandedBack() {
        val ui = FoodLens.createUIService(host)
        ui.startFoodLensSearch(host, handler)
        val (cameraRequest, camera) = next(host, FoodLensCameraActivity::class.java)
        val (searchRequest, search) = next(camera, FoodLensSearchActivity::class.java)
        search.findViewById<EditText>(R.id.et_search).setText("김치")
        val list = search.findViewById<RecyclerView>(R.id.recyclerview)
        TestLooper.await { rows(list).any { it is ViewHolderSearch } }
        val hit = rows(list).filterIsInstance<ViewHolderSearch>().single()
        assertEquals("배추김치", hit.itemView.findViewById<TextView>(R.id.btn_foodname).text.toString())
        hit.itemView.performClick()
        handBack(camera, searchRequest, search)

        val (infoRequest, info) = next(camera, FoodLensFoodInfoActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        info.findViewById<View>(R.id.btn_complete).performClick()
        handBack(camera, infoRequest, info)
        ui.onActivityResult(UI_REQUEST, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val meal = outcome.get() as UserSelectedResult
        assertEquals("배추김치", meal.foodPositions.single().userSelectedFood.foodName)
        assertEquals(13f, meal.foodPositions.single().userSelectedFood.nutrition.calories, 0.01f)
    }

    @Test
    fun aRecognisedMealIsEditedAndHandedBack() {
        val recognised = AtomicReference<RecognitionResult?>()
        val meal = FoodLensStandIn.photo(800, 600, intArrayOf(40, 40, 300, 260, Color.rgb(200, 40, 30)),
            intArrayOf(460, 320, 760, 560, Color.rgb(240, 200, 40)))
        FoodLens.createNetworkService(context).predictMultipleFood(FoodLensStandIn.jpeg(meal), object : RecognizeResultHandler {
            override fun onSuccess(result: RecognitionResult) = recognised.set(result)
            override fun onError(error: BaseError) = Unit
        })
        TestLooper.await { recognised.get() != null }

        val ui = FoodLens.createUIService(host)
        ui.startFoodLensDataEdit(host, recognised.get()!!, handler)
        val (request, info) = next(host, FoodLensFoodInfoActivity::class.java)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        info.findViewById<View>(R.id.btn_complete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        ui.onActivityResult(EDIT_REQUEST, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        val result = outcome.get() as UserSelectedResult
        assertEquals(listOf("배추김치", "계란프라이"), result.foodPositions.sortedBy { it.imagePosition.xmin }.map { it.userSelectedFood.foodName })
    }
}
