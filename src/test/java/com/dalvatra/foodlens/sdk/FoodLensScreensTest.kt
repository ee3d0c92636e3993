/*
 * Walks the food-recognition SDK's screens under Robolectric from a bare host Activity, with the
 * recognition server reset in setUp through FoodLensStandIn. Robolectric only records started
 * activities, so each step takes the next started intent from a screen's shadow and builds that
 * screen with next(). The test then acts on the screen's views and hands its result code and
 * intent back to the screen that started it. The last screen's result goes to ui.onActivityResult,
 * which reaches the handler, and the handler writes what it receives into outcome for the tests to
 * poll.
 */
package com.dalvatra.foodlens.sdk

import ai.asleep.asleepsdk.TestLooper
import android.app.Activity
import android.content.Intent
import android.graphics.Color
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.dalvatra.foodlens.sdk.errors.BaseError
import com.dalvatra.foodlens.sdk.errors.InvalidAccessTokenError
import com.dalvatra.foodlens.sdk.network.model.RecognitionResult
import com.dalvatra.foodlens.sdk.network.model.UserSelectedResult
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensCameraActivity
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensFoodInfoActivity
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensFoodEditActivity
import com.dalvatra.foodlens.sdk.ui.app.fragment.search.CustomFoodFragment
import com.dalvatra.foodlens.sdk.ui.app.viewholder.search.ViewHolderCustomFood
import com.dalvatra.foodlens.sdk.ui.app.viewholder.search.ViewHolderSearch
import com.dalvatra.foodlens.sdk.ui.util.FoodLensDBManager
import com.dalvatra.foodlens.sdk.ui.widget.crop.Crop
import com.dalvatra.foodlens.sdk.ui.widget.crop.CropImageActivity
import com.dalvatra.foodlens.sdk.ui.widget.crop.CropImageView
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensNutritionInfoActivity
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensHelpActivity
import com.dalvatra.foodlens.sdk.ui.app.fragment.search.CandidateFoodFragment
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderFoodNutrition
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderFoodSelector
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderMealSelect
import java.io.File
import android.view.ViewGroup
import android.widget.ListView
import androidx.viewpager.widget.ViewPager
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.robolectric.android.controller.ActivityController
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
    /**
     * Request codes the tests pass to ui.onActivityResult: UI_REQUEST for flows started through
     * the camera, gallery or search, and EDIT_REQUEST for startFoodLensDataEdit.
     */
    companion object {
        const val UI_REQUEST = 65281
        const val EDIT_REQUEST = 65282
    }
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()
    /**
     * Built and set up (created, started, resumed) when the test instance is made, so every flow
     * starts from a live host.
     */
    private val host = Robolectric.buildActivity(Activity::class.java).setup().get()
    /**
     * Holds the handler's last outcome: a UserSelectedResult, the string "cancel", or a BaseError.
     * An AtomicReference makes a value set on another thread visible to the polling test.
     */
    private val outcome = AtomicReference<Any?>()
    private val handler = object : UIServiceResultHandler {
        override fun onSuccess(result: UserSelectedResult) = outcome.set(result)
        override fun onCancel() = outcome.set("cancel")
        override fun onError(error: BaseError) = outcome.set(error)
    }

    @Before
    fun setUp() {
        FoodLensStandIn.pointAt(context)
        // the SDK keeps one UI service per process
        FoodLens.createUIService(host).setUseActivityResult(true)
        FoodLens.createUIService(host).setUiServiceMode(UIServiceMode.USER_SELECTED_ONLY)
        FoodLens.createUIService(host).setDataBundle(null)
    }

    private fun <T : Activity> next(from: Activity, type: Class<T>): Pair<Intent, T> {
        // Takes, and so removes, the oldest start-for-result request of from; if there is none,
        // the test fails here with a NullPointerException.
        val request = shadowOf(from).nextStartedActivityForResult
        assertEquals(type.name, request.intent.component?.className)
        // The intent is returned too, so handBack can deliver the screen's result as the answer to
        // that same request.
        return request.intent to Robolectric.buildActivity(type, request.intent).setup().get()
    }

    /** The search screen of search mode, as its controller (to pause and resume it). */
    private fun searchScreen(): ActivityController<FoodLensSearchActivity> {
        FoodLens.createUIService(host).startFoodLensSearch(host, handler)
        // Search mode opens the camera screen first, and the camera screen then starts the search
        // screen for a result.
        val (_, camera) = next(host, FoodLensCameraActivity::class.java)
        return Robolectric.buildActivity(FoodLensSearchActivity::class.java, shadowOf(camera).nextStartedActivityForResult.intent).setup()
    }

    /** Saves the custom food editor that the screen started, with the name and the values of its rows by tag. */
    private fun edit(from: Activity, name: String?, vararg values: Pair<String, String>) {
        // The editor is started with a plain startActivity, not for a result, so it is read from
        // nextStartedActivity.
        val editor = Robolectric.buildActivity(FoodLensFoodEditActivity::class.java, shadowOf(from).nextStartedActivity).setup().get()
        // A null name leaves the name field as the editor filled it; this is how an edit keeps the
        // food's name.
        name?.let { editor.findViewById<EditText>(R.id.edittext_name).setText(it) }
        val rows = editor.findViewById<ViewGroup>(R.id.layout_default)
        // Each nutrient row is found by its view tag, such as "calories", and then its own
        // EditText.
        for ((tag, value) in values) rows.findViewWithTag<View>(tag).findViewById<EditText>(R.id.edittext).setText(value)
        editor.findViewById<View>(R.id.btn_complete).performClick()
        // A finishing editor means the save was accepted; a refused form would leave the editor
        // open and fail here.
        assertTrue(editor.isFinishing)
    }

    /** Picks an entry of the edit/delete menu of a custom food's row. */
    private fun menu(row: RecyclerView.ViewHolder, position: Int) {
        row.itemView.findViewById<View>(R.id.btn_edit).performClick()
        // The popup is tracked on the application's shadow, not the activity's.
        val popup = shadowOf(context as android.app.Application).latestPopupWindow
        // Searches the popup's view tree depth first and returns the first ListView, or null if
        // there is none.
        fun list(view: View): ListView? = view as? ListView ?: (view as? ViewGroup)?.let { group ->
            (0 until group.childCount).firstNotNullOfOrNull { list(group.getChildAt(it)) } }
        // Position 0 is edit and position 1 is delete, as the custom food test uses them.
        list(popup.contentView)!!.performItemClick(null, position, 0)
    }

    @Test
    fun aGalleryPhotoGoesToFoodInfoWhereAFoodIsReplacedAndTheNutritionShown() {
        val photo = File(context.filesDir, "meal.jpg").apply {
            writeBytes(FoodLensStandIn.jpeg(FoodLensStandIn.photo(800, 600, intArrayOf(40, 40, 300, 260, Color.rgb(200, 40, 30)),
                intArrayOf(460, 320, 760, 560, Color.rgb(240, 200, 40)))))
        }
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_EXTERNAL_STORAGE)
        // Registers the photo with the test media store and returns its URI, which serves as the
        // picker's answer.
        val picked = TestMediaStore.install().add(photo)
        val ui = FoodLens.createUIService(host)
        ui.startFoodLensGallery(host, handler)
        val (_, camera) = next(host, FoodLensCameraActivity::class.java)
        val pick = shadowOf(camera).nextStartedActivityForResult
        assertEquals(Intent.ACTION_PICK, pick.intent.action)
        // Answering the camera's pick request with the URI starts recognition. The camera starts
        // the food info screen only when recognition finishes, hence the wait.
        shadowOf(camera).receiveResult(pick.intent, Activity.RESULT_OK, Intent().setData(picked))
        TestLooper.await { shadowOf(camera).peekNextStartedActivityForResult() != null }

        // food info: the photo's two foods, the first one asked about with its candidates
        val (infoRequest, info) = next(camera, FoodLensFoodInfoActivity::class.java)
        val list = info.findViewById<RecyclerView>(R.id.recyclerview)
        // The question row appears only once the screen has loaded its foods, so the test waits
        // for it.
        TestLooper.await { rows(list).any { it is ViewHolderMealSelect } }
        val question = rows(list).filterIsInstance<ViewHolderMealSelect>().single()
        assertTrue(question.itemView.findViewById<TextView>(R.id.textview_meal_question).text.contains("배추김치"))
        // Asking for more candidates opens the search screen for a result.
        question.itemView.findViewById<View>(R.id.btn_more).performClick()
        val (searchRequest, search) = next(info, FoodLensSearchActivity::class.java)
        shadowOf(Looper.getMainLooper()).idle()
        val candidates = search.supportFragmentManager.fragments.filterIsInstance<CandidateFoodFragment>().single()
            .requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // Picking a candidate ends the search screen; handBack then gives the choice to the food
        // info screen, which replaces the asked-about food.
        rows(candidates).first { it.itemView.findViewById<TextView>(R.id.tv_food_name).text == "된장찌개" }.itemView.performClick()
        handBack(info, searchRequest, search)

        // the nutrition screen's total: the replacing food and the egg, once both are read from the server
        val selector = rows(list).filterIsInstance<ViewHolderFoodSelector>().single()
        TestLooper.await { "GET /foodinfo/1003" in FoodLensStandIn.server.requests }
        // The short sleep and the three idle seconds let the server's reply arrive and delayed
        // main-looper work run before the total is read.
        Thread.sleep(300)
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        rows(selector.itemView.findViewById(R.id.recyclerview_food)).filterIsInstance<ViewHolderFoodNutrition>().single()
            .itemView.findViewById<View>(R.id.layout_container).performClick()
        // (the started screens are one list for the whole app)
        val opened = generateSequence { shadowOf(info).nextStartedActivity }.last { it.component?.className == FoodLensNutritionInfoActivity::class.java.name }
        val nutrition = Robolectric.buildActivity(FoodLensNutritionInfoActivity::class.java, opened).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("217", nutrition.findViewById<TextView>(R.id.serving_calorie).text.toString())

        // Completing food info returns its result to the camera screen, whose own result then goes
        // to the UI service as the answer to UI_REQUEST.
        info.findViewById<View>(R.id.btn_complete).performClick()
        handBack(camera, infoRequest, info)
        ui.onActivityResult(UI_REQUEST, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        val meal = outcome.get() as UserSelectedResult
        // Sorting by xmin puts the left food first, so the replacing food comes before the egg.
        assertEquals(listOf("된장찌개", "계란프라이"), meal.foodPositions.sortedBy { it.imagePosition.xmin }.map { it.userSelectedFood.foodName })
        // the host's mode (the selected foods only) reached the food info screen: no candidates come back
        meal.foodPositions.forEach { position -> assertThrows(IndexOutOfBoundsException::class.java) { position.getFoodAtIndex(0) } }
    }

    @Test
    fun theCameraOpensAndARefusedTokenOrAnEmptySearchShowTheScreensOutcome() {
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val ui = FoodLens.createUIService(host)
        // camera mode: the camera screen with its shutter; back is a cancel
        ui.startFoodLensCamera(host, handler)
        val (_, camera) = next(host, FoodLensCameraActivity::class.java)
        assertEquals(View.VISIBLE, camera.findViewById<View>(R.id.body_camera).visibility)
        // Back ends the camera screen; handing its result to onActivityResult must reach onCancel.
        camera.onBackPressed()
        ui.onActivityResult(UI_REQUEST, shadowOf(camera).resultCode, shadowOf(camera).resultIntent)
        assertEquals("cancel", outcome.get())

        // the server refuses the app's token: the screen itself hands the error to the handler
        FoodLensStandIn.quotas.remove(FoodLensStandIn.TOKEN)
        val photo = File(context.filesDir, "plate.jpg").apply {
            writeBytes(FoodLensStandIn.jpeg(FoodLensStandIn.photo(400, 400, intArrayOf(50, 50, 350, 350, Color.rgb(200, 40, 30)))))
        }
        val picked = TestMediaStore.install().add(photo)
        // With activity results off, the test never calls onActivityResult, so only the screen can
        // fill outcome.
        ui.setUseActivityResult(false)
        ui.startFoodLensGallery(host, handler)
        val (_, gallery) = next(host, FoodLensCameraActivity::class.java)
        shadowOf(gallery).receiveResult(shadowOf(gallery).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        // Waits for any error, then checks that it is the token error and that the screen closed
        // itself.
        TestLooper.await { outcome.get() is BaseError }
        assertTrue(outcome.get() is InvalidAccessTokenError)
        assertTrue(gallery.isFinishing)

        // a name the server does not know lists nothing
        FoodLensStandIn.quotas[FoodLensStandIn.TOKEN] = (FoodLensStandIn.server.used[FoodLensStandIn.TOKEN] ?: 0) + 100
        val search = searchScreen().get()
        search.findViewById<EditText>(R.id.et_search).setText("피자")
        // Setting the text is all it takes to run the search; the wait ends once the list's
        // adapter reports zero items.
        TestLooper.await { search.findViewById<RecyclerView>(R.id.recyclerview).adapter?.itemCount == 0 }
        // With no results, title_recent is hidden and no rows are bound.
        assertEquals(View.GONE, search.findViewById<View>(R.id.title_recent).visibility)
        assertEquals(emptyList<Any>(), rows(search.findViewById(R.id.recyclerview)))
    }

    @Test
    fun aCustomFoodIsAddedEditedAndDeleted() {
        val controller = searchScreen()
        val search = controller.get()
        // Page 1 of the pager is the custom food list; idling creates its fragment.
        search.findViewById<ViewPager>(R.id.viewpager).currentItem = 1
        shadowOf(Looper.getMainLooper()).idle()
        val custom = search.supportFragmentManager.fragments.filterIsInstance<CustomFoodFragment>().single()
        val list = custom.requireView().findViewById<RecyclerView>(R.id.recyclerview)
        // the header row opens the editor; a food needs its total grams
        rows(list).first().itemView.performClick()
        // 250 grams and 400 calories are entered, and the store then holds exactly that one food.
        edit(search, "우리집 카레", "totalgram" to "250", "calories" to "400")
        assertEquals(listOf("우리집 카레" to 400f), FoodLensDBManager.getFoodList(search)!!.map { it.foodname to it.calories })

        // The list shows the stored food only after the search screen is paused and resumed, and
        // the row lookup below relies on that.
        controller.pause().resume()
        val row = rows(list).filterIsInstance<ViewHolderCustomFood>().single()
        assertEquals("우리집 카레", row.itemView.findViewById<TextView>(R.id.textview).text.toString())
        menu(row, 0)
        // Menu entry 0 opens the editor on that food; only the calories change, to 450, and the
        // name stays.
        edit(search, null, "calories" to "450")
        assertEquals(listOf("우리집 카레" to 450f), FoodLensDBManager.getFoodList(search)!!.map { it.foodname to it.calories })

        controller.pause().resume()
        menu(rows(list).filterIsInstance<ViewHolderCustomFood>().single(), 1)
        assertEquals(emptyList<Any>(), FoodLensDBManager.getFoodList(search)!!.toList())
        // an id the store never had is no food
        assertEquals(null, FoodLensDBManager.getFood(search, 42))
    }

    @Test
    fun aPickedPhotoIsCroppedToTheAskedAspect() {
        val photo = File(context.filesDir, "wide.jpg").apply {
            writeBytes(FoodLensStandIn.jpeg(FoodLensStandIn.photo(800, 400, intArrayOf(300, 100, 500, 300, Color.rgb(40, 140, 50)))))
        }
        // Starts the crop screen for a result with the photo's file URI; the test then builds that
        // screen from the request.
        Crop.goResultCrop(host, Crop.REQUEST_CROP, Intent().setData(android.net.Uri.fromFile(photo)))
        // a rotation while the photo is shown recreates the screen, which reloads the same photo
        val controller = Robolectric.buildActivity(CropImageActivity::class.java, shadowOf(host).nextStartedActivityForResult.intent).setup()
        // Crop frames appear only once the photo is loaded, so the test waits for them both before
        // and after recreating the screen.
        TestLooper.await { controller.get().findViewById<CropImageView>(R.id.crop_image).highlightViews.isNotEmpty() }
        val crop = controller.recreate().get()
        val image = crop.findViewById<CropImageView>(R.id.crop_image)
        TestLooper.await { image.highlightViews.isNotEmpty() }
        // Done saves the crop and finishes the screen; the result must set CROP_OUTPUT to true.
        crop.findViewById<View>(R.id.btn_done).performClick()
        TestLooper.await { crop.isFinishing }
        assertEquals(true, shadowOf(crop).resultIntent.getBooleanExtra(Crop.Extra.CROP_OUTPUT, false))
        // a square frame (1024:1024) of four fifths of the shorter side, from the middle
        val cropped = Crop.getCropBitmap(host)!!
        // The photo is 800 by 400, so the frame is 400 × 4/5 = 320 pixels square, taken from x 240
        // to 560 and y 40 to 360.
        assertEquals(320 to 320, cropped.width to cropped.height)
        // Pixel (160, 160) of the crop is (400, 200) of the photo, inside the green box at x
        // 300–500, y 100–300. The margin of 50 leaves room for JPEG colour shifts.
        val middle = cropped.getPixel(160, 160)
        assertTrue(Color.green(middle) > Color.red(middle) + 50)
    }

    @Test
    fun foodsTheServerCannotNameStillReachTheFoodInfoScreen() {
        shadowOf(context).grantPermissions(android.Manifest.permission.CAMERA, android.Manifest.permission.READ_MEDIA_IMAGES,
            android.Manifest.permission.READ_EXTERNAL_STORAGE)
        val photo = File(context.filesDir, "two.jpg").apply {
            writeBytes(FoodLensStandIn.jpeg(FoodLensStandIn.photo(800, 600, intArrayOf(40, 40, 300, 260, Color.rgb(200, 40, 30)),
                intArrayOf(460, 320, 760, 560, Color.rgb(240, 200, 40)))))
        }
        val picked = TestMediaStore.install().add(photo)
        // the boxes are found, then the quota runs out: every food's own recognition is refused
        FoodLensStandIn.quotas[FoodLensStandIn.TOKEN] = (FoodLensStandIn.server.used[FoodLensStandIn.TOKEN] ?: 0) + 1
        FoodLens.createUIService(host).startFoodLensGallery(host, handler)
        val (_, camera) = next(host, FoodLensCameraActivity::class.java)
        shadowOf(camera).receiveResult(shadowOf(camera).nextStartedActivityForResult.intent, Activity.RESULT_OK, Intent().setData(picked))
        TestLooper.await { shadowOf(camera).peekNextStartedActivityForResult() != null }
        // Three requests: one for the whole photo and one for each of its two foods, even though
        // the last two are refused.
        assertEquals(3, FoodLensStandIn.server.requests.count { it.startsWith("POST /predict") })
        // Passes only if the camera still started the food info screen.
        next(camera, FoodLensFoodInfoActivity::class.java)
    }

    private fun handBack(to: Activity, request: Intent, from: Activity) {
        // Delivers from's result code and intent to to as the answer to request, then idles so
        // that to handles it before the test goes on.
        shadowOf(to).receiveResult(request, shadowOf(from).resultCode, shadowOf(from).resultIntent)
        shadowOf(Looper.getMainLooper()).idle()
    }

    private fun rows(list: RecyclerView): List<RecyclerView.ViewHolder> {
        // A RecyclerView binds no rows until it is measured and laid out. A 1080 × 1920 layout
        // binds the visible rows, and mapNotNull drops positions beyond it.
        list.measure(1080, 1920)
        list.layout(0, 0, 1080, 1920)
        return (0 until (list.adapter?.itemCount ?: 0)).mapNotNull { list.findViewHolderForAdapterPosition(it) }
    }

    @Test
    fun aFoodSearchedByNameIsTheMealHandedBack() {
        val ui = FoodLens.createUIService(host)
        ui.startFoodLensSearch(host, handler)
        val (cameraRequest, camera) = next(host, FoodLensCameraActivity::class.java)
        // In search mode the camera screen starts the search screen straight away.
        val (searchRequest, search) = next(camera, FoodLensSearchActivity::class.java)
        search.findViewById<EditText>(R.id.et_search).setText("김치")
        val list = search.findViewById<RecyclerView>(R.id.recyclerview)
        TestLooper.await { rows(list).any { it is ViewHolderSearch } }
        val hit = rows(list).filterIsInstance<ViewHolderSearch>().single()
        assertEquals("배추김치", hit.itemView.findViewById<TextView>(R.id.btn_foodname).text.toString())
        hit.itemView.performClick()
        // The picked food goes back to the camera screen, which then starts food info with it.
        handBack(camera, searchRequest, search)

        val (infoRequest, info) = next(camera, FoodLensFoodInfoActivity::class.java)
        // the picked food's nutrition is read from the server
        TestLooper.await { "GET /foodinfo/1001" in FoodLensStandIn.server.requests }
        Thread.sleep(300)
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
        // The recognition comes from the network service directly; this test uses no camera
        // screen.
        FoodLens.createNetworkService(context).predictMultipleFood(FoodLensStandIn.jpeg(meal), object : RecognizeResultHandler {
            override fun onSuccess(result: RecognitionResult) = recognised.set(result)
            override fun onError(error: BaseError) = Unit
        })
        TestLooper.await { recognised.get() != null }

        val ui = FoodLens.createUIService(host)
        // the host asks for the help pages (one image of its own) on the first food info screen
        ui.setDataBundle(FoodLensBundle().apply { isNeedToShowHelp = true; helpResList = arrayListOf(R.drawable.foodlens_noimage) })
        // Edit mode starts food info straight from the host, with the recognised meal and the help
        // settings set just above.
        ui.startFoodLensDataEdit(host, recognised.get()!!, handler)
        val (request, info) = next(host, FoodLensFoodInfoActivity::class.java)
        // The help screen is started without a result, so the test finds it among the plain
        // starts.
        val helpIntent = generateSequence { shadowOf(info).nextStartedActivity }.last { it.component?.className == FoodLensHelpActivity::class.java.name }
        val help = Robolectric.buildActivity(FoodLensHelpActivity::class.java, helpIntent).setup().get()
        assertEquals(1, help.findViewById<ViewPager>(R.id.vp_help).adapter!!.count)
        help.findViewById<View>(R.id.btn_close).performClick()
        assertTrue(help.isFinishing)
        // Lets delayed main-looper work on the food info screen run before Complete is clicked.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(3))
        info.findViewById<View>(R.id.btn_complete).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Food info was started from the host, so its result goes to onActivityResult directly
        // under EDIT_REQUEST.
        ui.onActivityResult(EDIT_REQUEST, shadowOf(info).resultCode, shadowOf(info).resultIntent)
        val result = outcome.get() as UserSelectedResult
        assertEquals(listOf("배추김치", "계란프라이"), result.foodPositions.sortedBy { it.imagePosition.xmin }.map { it.userSelectedFood.foodName })
    }
}
