package com.dalvatra.foodlens.sdk

import ai.asleep.asleepsdk.TestLooper
import android.graphics.Color
import androidx.test.core.app.ApplicationProvider
import com.dalvatra.foodlens.sdk.errors.BaseError
import com.dalvatra.foodlens.sdk.errors.InvalidServerResponseError
import com.dalvatra.foodlens.sdk.errors.QuotaLimitExceedError
import com.dalvatra.foodlens.sdk.network.model.FoodSearchResult
import com.dalvatra.foodlens.sdk.network.model.NutritionResult
import com.dalvatra.foodlens.sdk.network.model.RecognitionResult
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import java.util.concurrent.atomic.AtomicReference

/** The food-recognition SDK's network jobs, through FoodLens.createNetworkService, against the recognition stand-in. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class FoodLensNetworkTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    private lateinit var service: NetworkService

    @Before
    fun setUp() {
        FoodLensStandIn.pointAt(context)
        service = FoodLens.createNetworkService(context)
    }

    private fun recognise(start: (RecognizeResultHandler) -> Unit): Any? {
        val outcome = AtomicReference<Any?>()
        start(object : RecognizeResultHandler {
            override fun onSuccess(result: RecognitionResult) = outcome.set(result)
            override fun onError(error: BaseError) = outcome.set(error)
        })
        TestLooper.await { outcome.get() != null }
        return outcome.get()
    }

    @Test
    fun twoPhotosAreRecognisedWithTheirFoodsBoxesAndNutrition() {
        // kimchi (red) at the top left and a fried egg (yellow) at the bottom right, on a white plate
        val meal = FoodLensStandIn.photo(800, 600, intArrayOf(40, 40, 300, 260, Color.rgb(200, 40, 30)),
            intArrayOf(460, 320, 760, 560, Color.rgb(240, 200, 40)))
        val first = recognise { service.predictMultipleFood(FoodLensStandIn.jpeg(meal), it) } as RecognitionResult
        val foods = first.foodPositions.sortedBy { it.imagePosition.xmin }
        assertEquals(listOf("배추김치", "계란프라이"), foods.map { it.getFoodAtIndex(0).foodName })
        // boxes come back in the photo's own pixels (the upload was 1024 x 1024), within a grid cell
        val kimchi = foods[0].imagePosition
        assertTrue(kimchi.xmin in 20..50 && kimchi.xmax in 290..320 && kimchi.ymin in 20..50 && kimchi.ymax in 250..280)
        // the top candidate carries its nutrition
        assertEquals(13f, foods[0].getFoodAtIndex(0).nutrition.calories, 0.01f)

        // a photo filled with one food has no blob to box: the whole (uploaded 1024 x 1024) photo is one food
        val spinach = FoodLensStandIn.photo(500, 500, background = Color.rgb(40, 140, 50))
        val second = recognise { service.predictMultipleFood(spinach, it) } as RecognitionResult
        val whole = second.foodPositions.single()
        assertEquals("시금치나물", whole.getFoodAtIndex(0).foodName)
        assertEquals(listOf(0, 1024, 0, 1024), with(whole.imagePosition) { listOf(xmin, xmax, ymin, ymax) })
    }

    @Test
    fun aPhotoWithoutFoodIsRecognisedWithNoFoods() {
        // a blue cup on the plate: its box is found, but no food is near its colour
        val cup = FoodLensStandIn.photo(400, 400, intArrayOf(100, 100, 300, 300, Color.rgb(30, 60, 230)))
        val result = recognise { service.predictMultipleFood(FoodLensStandIn.jpeg(cup), it) } as RecognitionResult
        assertEquals(0, result.foodPositions.single().foodCount)
    }

    @Test
    fun aFoodIsFoundByNameAndItsNutritionRead() {
        val found = AtomicReference<Any?>()
        service.searchFoodsByName("김치", object : SearchResultHandler {
            override fun onSuccess(result: FoodSearchResult) = found.set(result)
            override fun onError(error: BaseError) = found.set(error)
        })
        TestLooper.await { found.get() != null }
        val hit = (found.get() as FoodSearchResult).searchedFoodList.single()
        assertEquals(1001 to "배추김치", hit.foodId to hit.foodName)

        val read = AtomicReference<Any?>()
        service.getNutritionInfo(1003, object : NutritionResultHandler {
            override fun onSuccess(rawResult: NutritionResult) = read.set(rawResult)
            override fun onError(error: BaseError) = read.set(error)
        })
        TestLooper.await { read.get() != null }
        val nutrition = (read.get() as NutritionResult).nutrition
        assertEquals(128f to 300f, nutrition.calories to nutrition.totalGram)
    }

    @Test
    fun anUnknownTokenAndAnExhaustedQuotaAreRefused() {
        val photo = FoodLensStandIn.jpeg(FoodLensStandIn.photo(300, 300, intArrayOf(50, 50, 250, 250, Color.rgb(200, 40, 30))))
        // the server no longer knows the app's company token: 401
        FoodLensStandIn.quotas.remove(FoodLensStandIn.TOKEN)
        assertTrue(recognise { service.predictMultipleFood(photo, it) } is InvalidServerResponseError)
        // the token is known but its recognitions are used up: 402
        FoodLensStandIn.quotas[FoodLensStandIn.TOKEN] = 0
        assertTrue(recognise { service.predictMultipleFood(photo, it) } is QuotaLimitExceedError)
    }
}
