/*
 * Shows the foods found in one meal photo, or foods entered by hand, and lets the user fix, add,
 * retag and delete them before building an EatHistory with a summed calorie total. onCreate reads
 * the support bundle and fills multiList, from saved state or the bundle. It crops a thumbnail for
 * each boxed food, gives each food a predict entry, a selectFood entry and a tracker entry, and
 * requests any missing nutrition from the server or from the subclass's findCustomFood. One
 * RecyclerView shows four fixed rows keyed by holder-class hash codes, and each row binds to the
 * food whose uid is in selectUid. Holder events, search results and fragment bundle events all
 * change multiList, then redraw the tagged photo and notify the adapter. Completion is gated by
 * isCompleteClick and isFoodInfoExist and ends in the subclass's onCompleted.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity.base

import android.app.Activity
import android.app.DatePickerDialog
import android.app.TimePickerDialog
import android.content.DialogInterface
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.Toast

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.network.model.MealType
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensHelpActivity
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensNutritionInfoActivity
import com.dalvatra.foodlens.sdk.ui.app.dialog.BottomRecyclerDialog
import com.dalvatra.foodlens.sdk.ui.app.dialog.Dialogs
import com.dalvatra.foodlens.sdk.ui.app.fragment.volumetabs.DetailInputFragment
import com.dalvatra.foodlens.sdk.ui.app.fragment.volumetabs.SmartInputFragment
import com.dalvatra.foodlens.sdk.ui.app.model.ActivityFail
import com.dalvatra.foodlens.sdk.ui.app.model.FuncPermission
import com.dalvatra.foodlens.sdk.ui.app.model.LocalDate
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderFood
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderFoodAdd
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderFoodInfo
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderFoodNutrition
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderFoodSelector
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderIntakeDetail
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderMealSelect
import com.dalvatra.foodlens.sdk.ui.define.Defines
import com.dalvatra.foodlens.sdk.ui.dipatcher.bundle.tracker.IntakeTracker
import com.dalvatra.foodlens.sdk.ui.dipatcher.intent.SDKIntents
import com.dalvatra.foodlens.sdk.ui.network.FoodLensServer
import com.dalvatra.foodlens.sdk.ui.network.models.Box
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.network.models.Meal
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.network.models.Predict
import com.dalvatra.foodlens.sdk.ui.network.models.post.EatHistory
import com.dalvatra.foodlens.sdk.ui.network.models.post.MultiPredictInfo
import com.dalvatra.foodlens.sdk.ui.util.BitmapIOUtil
import com.dalvatra.foodlens.sdk.ui.util.BitmapUtil
import com.dalvatra.foodlens.sdk.ui.util.BoxTaggingUtil
import com.dalvatra.foodlens.sdk.ui.util.Food2Util
import com.dalvatra.foodlens.sdk.ui.util.ObjectUtils
import com.dalvatra.foodlens.sdk.ui.util.ResolutionUtil
import com.dalvatra.foodlens.sdk.ui.widget.OnFragmentEventListener
import com.dalvatra.foodlens.sdk.ui.widget.handler.SDKUncaughtExceptionHandler
import com.dalvatra.foodlens.sdk.ui.widget.hashtag.SDKHashTagView
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.NonHeaderProvider
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.OnSDKRecyclerViewHolderEventListener
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewAdapter
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout

import java.util.HashMap

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Subclasses supply the search screen, custom-food lookup, completion and failure handling.
 * supportBundle is not declared here but is read throughout, starting in onCreate right after
 * super.onCreate.
 */
abstract class BaseFoodLensFoodInfoActivity : AbstractToolbarActivity(), OnFragmentEventListener {
    /**
     * Every goFoodSearch launch uses this code, and onActivityResult ignores results that carry
     * any other request code.
     */
    private val REQ_SEARCH = 256

    /**
     * In this class mode is only written, by callMode; it is protected so subclasses can branch on
     * it.
     */
    protected val MODE_PREDICT = 1 //예측모드(음식이 추가됨)
    protected val MODE_EDIT = 2 //수정모드
    protected val MODE_MANUAL = 3 //수동입력

    //recyclerview 관련
    protected val ITEM_ALL = -1
    /**
     * View types are the hash codes of the holder classes, so they are arbitrary ints; only their
     * order in SUPPORT_ITEM_TYPE decides where each row sits.
     */
    protected val ITEM_FOOD_INFO = ViewHolderFoodInfo::class.java.hashCode()
    protected val ITEM_FOOD_SELECTOR = ViewHolderFoodSelector::class.java.hashCode()
    protected val ITEM_MEAL_SELECT = ViewHolderMealSelect::class.java.hashCode()
    protected val ITEM_INTAKE_DETAIL = ViewHolderIntakeDetail::class.java.hashCode()

    /**
     * This list is the whole row model. Position i shows SUPPORT_ITEM_TYPE[i], getItemId returns
     * that same value, and notifyItemChanged maps a type back to a position with indexOf; for
     * example, ITEM_MEAL_SELECT is position 2. A new row needs an entry here and a branch in
     * onCreateViewHolder.
     */
    protected val SUPPORT_ITEM_TYPE = arrayListOf(
        ITEM_FOOD_INFO,
        ITEM_FOOD_SELECTOR,
        ITEM_MEAL_SELECT,
        ITEM_INTAKE_DETAIL
    )

    /* UI */
    private val appbar by lazy {
        // These lazy lookups resolve on first use, which happens in onCreate after super.onCreate,
        // so the layout from getContentViewId is already set.
        findViewById<AppBarLayout>(R.id.appbar)
    }
    private val toolbarlayout by lazy {
        findViewById<CollapsingToolbarLayout>(R.id.toolbarlayout)
    }
    private val foodImageView by lazy {
        findViewById<ImageView>(R.id.imageview_foods)
    }
    private val layoutNoPic by lazy {
        findViewById<View>(R.id.layout_no_pic)
    }
    /**
     * Declared nullable, but initUI and both nutrition callbacks dereference it with !!, so the
     * layout must contain this id.
     */
    internal val recyclerView: RecyclerView? by lazy {
        findViewById<RecyclerView>(R.id.recyclerview)
    }
    /**
     * Stays null until setAdapter runs. Because notifyItemChanged uses ?., the refreshes that
     * initMultiMenuItems triggers through selectFood2 during onCreate do nothing.
     */
    private var adapter: SDKRecyclerViewAdapter? = null
    /**
     * Latch set once saveEatHistory has run, so further taps on the complete button return at once
     * and onCompleted is not called twice.
     */
    private var isCompleteClick = false

    /* Predict 관련 */
    internal var isFoodInfoExist = false //모든 음식의 getNutritionInfo가 완료되었는지 판단하기 위한 변수
    /**
     * Counts successful nutrition lookups for foodInfoSuccessCheck. It is never reset here, so
     * lookups for replaced or added foods also raise it.
     */
    private var foodInfoSuccessCount = 0  //getNutritionInfo가 완료된 음식 개수를 카운팅하기 위한 변수
    protected var isSupportOldSnack = false //과거 데이터의 snack 표시 지원하기

    /**
     * Defaults to MODE_PREDICT and changes only when the bundle carries an option string.
     */
    protected var mode = MODE_PREDICT //현재 액티비티의 초기 모드
    /**
     * Each Food2 is identified by uId, not by position. Positions shift on delete, so code that
     * needs an index gets it from getFoodIndex.
     */
    protected var multiList = ArrayList<Food2>() //현재 이미지에서 인식된 음식들의 정보를 담는 리스트
    protected var appUserId = -1 //App의 User Id
    protected var eatHistoryId = -1 //현재 MultiList 의 고유 키 값.

    //사용자 정보 및 액티비티 이동 관련
    protected val eathistory = EatHistory()
    /**
     * -1 means no food is selected. While it is -1, onBindArguments leaves the holder arguments
     * unfilled.
     */
    protected var selectUid = -1 //현재 사용자가 선택한 FoodTag 의 고유 값
    /**
     * Maps a food's uid to the Food tag chosen for it. initMultiMenuItems fills it from predict
     * meals, selectFood2 fills it with toFood() when a uid has no entry, and selectFoodFromTags
     * overwrites it.
     */
    protected var selectFood = HashMap<Int, Food>() //caching of food on type selection of tags.
    /**
     * Holds the last food returned by search for each uid. Holders receive it as
     * arguments.searchFood.
     */
    protected var searchFood = HashMap<Int, Food>() //caching of food on type selection of tags.

    /**
     * Keyed by food uid. It records touches, name, key and amount changes, and deletions for each
     * food, and it also holds the prediction source and image taken from the bundle.
     */
    protected var intakeTracker = IntakeTracker() //현재 선택된 음식들의 트래킹 기록

    /**
     * Must open a search screen for REQ_SEARCH. onActivityResult reads the extras "food",
     * "food_index" and "addType" from its result.
     */
    protected abstract fun goFoodSearch(requestCode: Int, bundle: SDKBundle)
    /**
     * Used only for foods whose id is not positive but whose customId is. A null result leaves the
     * food without nutrition and does not raise foodInfoSuccessCount.
     */
    protected abstract fun findCustomFood(food2: Food2, callback: (Nutrition?) -> Unit)

    //액티비티가 완료되면서 호출하는 함수
    protected abstract fun onCompleted()

    //액티비티가 실패인 상태로 종료되면서 호출되는 함수
    protected abstract fun onFailed(fail: ActivityFail)

    /**
     * The layout must provide appbar, toolbarlayout, imageview_foods, layout_no_pic, recyclerview
     * and btn_complete, because each is looked up by id.
     */
    override fun getContentViewId(): Int {
        return R.layout.foodlens_activity_intake_volume
    }


    /**
     * Height divided by width of the display. For example, 1920/1080 gives about 1.78, which is
     * above RATIO_LOW, while 1280/800 gives 1.6, which changes the toolbar scroll flags.
     */
    private val screenRatio: Float
        get() = ResolutionUtil.getMetrics(getApplicationContext()).heightPixels.toFloat() / ResolutionUtil.getMetrics(
            getApplicationContext()
        ).widthPixels

    override fun getToolbarTitle(): String {
        return " "
    }

    protected override fun getDisableBackButton(): Boolean {
        return true
    }

    /**
     * The order matters. Bundle values go into eathistory and the tracker first, then foods are
     * loaded, then views and the adapter are built, and only after that does the complete button
     * get its listener.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        //업어왔던 정보들을 세팅
        supportBundle.predictionSource?.let { intakeTracker.predictionSource = it }
        // Carries the prediction source and the cached image from the previous screen into the
        // tracker, so they travel with the per-food records.
        supportBundle.cache?.let { intakeTracker.predictionImage = it }

        //일단 추가 버튼 누를 수 없게 조정하고, FoodInfo Listener 를 통해서 NutritionInfo 가 다 불러와지면 활성화 한다.
        isCompleteClick = false
        // Only the first food is checked. If it already has nutrition, as when an existing history
        // is reopened, completion is allowed without waiting for lookups.
        val bundleMultiList = supportBundle.multiList
        if (bundleMultiList != null && !bundleMultiList.isEmpty()) {
            if (bundleMultiList[0].nutrition != null) {
                isFoodInfoExist = true
            }
        }

        // initMultiMenuItems prefers the list saved in onSaveInstanceState, so edits survive
        // rotation. The other state, such as eathistory, selectUid and the tracker, is rebuilt
        // from the bundle.
        initContents()
        @Suppress("UNCHECKED_CAST")
        initMultiMenuItems(
            (savedInstanceState?.getSerializable("multiList") as? ArrayList<Food2>)
                ?: supportBundle.multiList
        )
        initUI()
        // setAdapter runs after the first food is selected, so the adapter's first bind already
        // sees a valid selectUid.
        setAdapter()
        // Runs last because nothing during setup reads mode.
        callMode()

        //2초 후에는 완료 버튼을 누를 수 있게 한다.
        Handler(Looper.getMainLooper()).postDelayed({
            // Fallback that allows completion even if lookups have not all answered.
            // onClickComplete still refuses while the first food's nutrition is null.
            isFoodInfoExist = true
        }, 2000)

        //완료 버튼 클릭 리스너
        findViewById<View>(R.id.btn_complete).setOnClickListener { v -> onClickComplete() }

        //추가된 닫기 버튼 초기화
        getToolbar()?.setNavigationOnClickListener { v ->
            //사용자가 종료를 누른경우, CANCEL 로 처리
            onBackPressed()
        }

    //화면 비율이 낮은 경우 툴바 레이아웃의 스크롤 플래그를 변경한다.
    val RATIO_LOW = 1.7f
    // Replaces whatever flags the layout gave the collapsing layout with SCROLL alone, so on
    // screens with a ratio of 1.7 or less the whole header scrolls away with the list.
    if (screenRatio <= RATIO_LOW) {
        toolbarlayout.layoutParams =
            (toolbarlayout.layoutParams as AppBarLayout.LayoutParams).apply {
                scrollFlags = AppBarLayout.LayoutParams.SCROLL_FLAG_SCROLL
            }
    }
    val dataBundle = supportBundle.dataBundle
    //help activity needed page
    if (dataBundle != null && dataBundle.isNeedToShowHelp) {
        // Collapses the header without animation before opening help. The flag is then cleared on
        // the same dataBundle object, so help is not opened again for that bundle.
        appbar.setExpanded(false, false)
        SDKIntents.goAny(this, FoodLensHelpActivity::class.java, SDKBundle().apply {
            this.dataBundle = dataBundle
        })
        dataBundle.isNeedToShowHelp = false
    }
        // Debug log only; the tag is empty.
        Log.d("", "ScreenRatio : $screenRatio")
    }

    /* Bundle 데이터를 기억할 수 있게, 화면 회전시 Data 를 보관한다. */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Only multiList is saved, which requires Food2 to be Serializable. onCreate reads it back
        // with an unchecked cast.
        outState.putSerializable("multiList", multiList)
    }

    /*
        사용자가 액티비티를 나가는 경우, CANCEL 상태로 onFailed 를 호출한다.
    */
    override fun onBackPressed() {
        //사용자가 종료를 누른경우, CANCEL 로 처리
        return onFailed(ActivityFail(ActivityFail.Type.CANCEL, "", -1, ""))
    }

    override fun onStart() {
        // Installs the SDK handler only when a different default handler is present; if the SDK
        // handler is already the default, this block does nothing.
        super.onStart()
        /* SDK Activity 의 Stack 를 관리하는 클래스 SDKUncaughtExceptionHandler 를 동작시키기 위해 잡기*/
        val currentExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

        // If there is no default handler, or the SDK handler is already installed, nothing is
        // wrapped and this activity is not added.
        if (currentExceptionHandler != null
            && currentExceptionHandler !is SDKUncaughtExceptionHandler
        ) {
            /* 새로운 SDKUncaughtExceptionHandler Instance 를 생성해서 새로운 Stack 시작 */
            Thread.setDefaultUncaughtExceptionHandler(
                SDKUncaughtExceptionHandler(
                    currentExceptionHandler
                )
            )


            // Reads the default handler back to get the instance just installed, so that this
            // activity can be added to it.
            val currentSDKUncaughtExceptionHandler = Thread.getDefaultUncaughtExceptionHandler()

            /* 새로 Exception Handler 를 등록시키고 다음에 열린 SDKActivity 를 Stack 에 추가 */
            if (currentSDKUncaughtExceptionHandler != null
                && currentSDKUncaughtExceptionHandler is SDKUncaughtExceptionHandler
            ) {
                //시작한 액티비티를 Stack 에 추가한다.
                currentSDKUncaughtExceptionHandler.addActivity(this)
            }
        }

    }

    /**
     * Receives results from the volume-input fragments. It counts a touch on the selected food,
     * can replace the whole list, then replaces one entry at foodIndex, and records which fragment
     * changed the amount.
     */
    override fun onBundleEvent(bundle: SDKBundle?) {
        intakeTracker.getFood(selectUid)
            .apply {
                touchCount += 1
            }

        if (bundle != null) {
            val foodIndex = bundle.foodIndex

            // When a new list is supplied, multiList points to that list object instead of copying
            // its items into the old one.
            bundle.multiList?.let {
                multiList = it
            }

            bundle.food2?.let {
                // set requires foodIndex to be inside the current list.
                multiList.set(foodIndex, it)
            }

            if (bundle.changeCode != null) {
                //변경된 수량의 종류가 뭔지 알려주기
                val type = when (bundle.changeCode) {
                    // For example, a change from SmartInputFragment stores 0 and one from
                    // DetailInputFragment stores 1; any other code stores -1.
                    SmartInputFragment::class.java.simpleName -> 0 //사진 보정 활용함.
                    DetailInputFragment::class.java.simpleName -> 1 //음식 추가, 삭제 및 중량 변형
                    else -> -1
                }
                intakeTracker.getFood(selectUid)
                    .apply {
                        changedAmount = type
                    }

                // Only the food-info row is refreshed here; the other rows update on their next
                // bind.
                notifyItemChanged(ITEM_FOOD_INFO)
            }
        }
    }

    /**
     * Handles search results. A food_index of 0 or more replaces that food in the list, a
     * food_index of -1 appends a new food, and result codes from RESULT_FIRST_USER up end the
     * activity as failed.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REQ_SEARCH) {
            if (resultCode == Activity.RESULT_OK) {
                // Results without extras or without a "food" parcel are ignored.
                val extras = data?.extras ?: return

                val selectFood = extras.getParcelable<Food>("food") ?: return
                val foodIndex = extras.getInt("food_index", -1)

                /*
                    최초 검색에서는 food_index 값이 -1이고,
                    음식을 교체하는 과정에서는 food_index 값이 0 이상이다.
                */
                val addType = try {
                    // A missing extra makes this cast throw, so the add type falls back to
                    // PREDICT.
                    extras.getSerializable("addType") as Defines.FoodAddType
                } catch (e: Exception) {
                    Defines.FoodAddType.PREDICT
                }

                if (foodIndex >= 0) {
                    // The add type's ordinal is passed as changedKey to the tracker.
                    addFoodToTagsFromSearch(foodIndex, selectFood, addType.ordinal)
                    showFoodView()
                } else {
                    // Copies only the identity fields into a fresh Food2. Quantity starts at 1,
                    // and box, predict and nutrition are filled in later by
                    // addMealToMultiListFromSearch.
                    val food2 = Food2().apply {
                        id = selectFood.id
                        customId = selectFood.customId
                        foodName = selectFood.foodName
                        keyName = selectFood.keyName
                        manufacturer = selectFood.manufacturer
                    }
                    food2.quantity = 1.0f
                    // For example, FoodAddType.PREDICT becomes "predict", which the tracker stores
                    // as the add type.
                    val addTypeName = addType.name.lowercase()
                    addMealToMultiListFromSearch(food2, addTypeName)
                }
            } else if (resultCode >= Activity.RESULT_FIRST_USER) {
                // Error details come from the extras "errorType", "errorCode" and "errorMsg".
                // RESULT_CANCELED is below RESULT_FIRST_USER, so a canceled search changes
                // nothing.
                val fail = data?.extras
                    ?.run {
                        val errorType = getString("errorType", "")
                        val errorCode = getInt("errorCode", -1)
                        val errorMsg = getString("errorMsg", "")

                        ActivityFail(ActivityFail.Type.ERROR, errorType, errorCode, errorMsg)
                    }

                return onFailed(fail ?: ActivityFail(ActivityFail.Type.ERROR, "", -1, ""))
            }
        }
    }


    /**
     * Maps a row type to its position and refreshes that row. ITEM_ALL refreshes every row, and
     * any other value does nothing.
     */
    protected fun notifyItemChanged(itemType: Int) {
        if (SUPPORT_ITEM_TYPE.contains(itemType)) {
            adapter?.notifyItemChanged(SUPPORT_ITEM_TYPE.indexOf(itemType))
        } else {
            when (itemType) {
                ITEM_ALL -> adapter?.notifyDataSetChanged()
            }
        }
    }

    /**
     * Linear search by uid; returns -1 when no food has that uid.
     */
    protected fun getFoodIndex(uid: Int): Int {
        for (i in multiList.indices) {
            val food = multiList[i]
            if (food.uId == uid) {
                return i
            }
        }
        return -1
    }

    /**
     * Loads the food list and prepares each food. It crops a thumbnail when the food has a box,
     * builds a one-food predict when there is none, registers the food in the tracker, starts a
     * nutrition lookup when nutrition is missing, and seeds selectFood from the predict candidates
     * that match the food.
     */
    protected fun initMultiMenuItems(food2List: ArrayList<Food2>? = supportBundle.multiList) {
        Log.d("Nutrition", "START~~~~~~~~~~")
        // A null argument keeps the current multiList instead of clearing it.
        if (food2List != null) {
            multiList.clear()
            multiList.addAll(food2List)
        }

        //박스가 있는 음식은 잘라낸 이미지를 저장한다.
        val bitmap = BitmapFactory.decodeFile(supportBundle.imagePath)
        for (i in multiList.indices) {
            val food = multiList[i]
            val width = food.box?.toRect()?.width() ?: 0
            if (width > 0 && bitmap != null && bitmap.width > 0 && bitmap.height > 0) {
                // Crops the box out of the full photo with BitmapUtil and resizes the crop. The
                // file is named after the list position, so a later call overwrites the files by
                // position.
                val newBitmap = with (food.box!!) {
                    BitmapUtil.resizeBitmapWithSize(
                        BitmapUtil.cropBitmap(
                            0.1,
                            bitmap.width.toDouble(),
                            bitmap.height.toDouble(),
                            bitmap,
                            xmin.toDouble(), ymin.toDouble(), xmax.toDouble(), ymax.toDouble()
                        ),
                        299.0f
                    )
                }
                food.imgUrl =
                    BitmapIOUtil.saveBitmap2File(
                        this, newBitmap, Defines.SAVE_PATH,
                        String.format("%d.jpg", i)
                    )
            }
            // Foods without a predict get a single meal holding a single Food with the same id and
            // name. An empty keyName falls back to Meal's default keyName.
            if (food.predict == null) {
                val predict = Predict()
                val mealDefaultKeyName = Meal().keyName
                val food1 = Food().apply {
                    foodName = food.foodName
                    keyName = food.keyName

                    if (keyName.isNullOrEmpty()) {
                        keyName = mealDefaultKeyName
                    }
                    id = food.id
                }
                val meal = Meal().apply {
                    foodList = arrayOf(food1)
                }
                predict.apply {
                    this.meal = arrayOf(meal)
                }

                food.predict = predict
            }
            // Every food gets a tracker entry, with an empty key when keyName is null.
            intakeTracker.insertFood(food.uId, food.keyName ?: "")

            // The lookup is asynchronous. Its callback updates the calorie total and the success
            // counter.
            if (food.nutrition == null) {
                getNutritionInfo(food)
            }

            if (food.predict != null && food.predict!!.meal != null) {
                val predict = food.predict
                val mealList = predict?.meal

                for (meal in mealList!!) {
                    val mealKeyName = meal.keyName
                    val mealFoodList = meal.foodList
                    if (mealFoodList != null) {
                        val foodList = ArrayList<Food>()
                        for (f in mealFoodList) {
                            // A candidate matches only when both id and foodName equal the food's
                            // own.
                            if (f.id == food.id && f.foodName == food.foodName) {
                                foodList.add(f)
                            }
                        }

                        for (f in foodList) {
                            // If several candidates match, the last one stays. The stored Food is
                            // the same object held in the predict meal, so filling in its keyName
                            // also changes it inside the predict.
                            selectFood.put(food.uId, f)
                            if (f.keyName.isNullOrEmpty()) {
                                selectFood[food.uId]?.keyName = mealKeyName
                            }
                        }
                    }
                }
            }
        }

        // Releases the full photo after the crops; showFoodView decodes its own copy.
        bitmap?.recycle()

        // Selects the first food, which sets selectUid before the adapter exists.
        if (multiList.isNotEmpty()) {
            selectFood2(multiList.first())
        }
        showFoodView()
        Log.d("Nutrition", "END~~~~~~~~~~")
    }

    /**
     * 완료 버튼 선택
     */
    private fun onClickComplete() {
        if (isCompleteClick) {
            return
        }

        // Checks are done in order: the latch, then the lookup flag, then the first food's
        // nutrition. Foods after the first may still lack nutrition and then add 0 to the calorie
        // total.
        if (!isFoodInfoExist) {
            Toast.makeText(
                getApplicationContext(),
                R.string.foodlens_foodinfo_process,
                Toast.LENGTH_SHORT
            ).show()
            return
        }

        if (multiList.size > 0) {
            if (multiList[0].nutrition == null) {
                Toast.makeText(
                    getApplicationContext(),
                    R.string.foodlens_foodinfo_process,
                    Toast.LENGTH_SHORT
                ).show()
            } else {
                saveEatHistory()
                isCompleteClick = true
            }
        } else {
            Toast.makeText(
                getApplicationContext(),
                R.string.foodlens_please_insert_food,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun showDatePicker() {
        // Does nothing if eathistory has no date.
        val date = eathistory.getSelectDate() ?: return
        // The dialog is given date.month - 1 because DatePickerDialog months count from 0.
        val picker = DatePickerDialog(
            this,
            R.style.FoodLensDatePicker,
            { view, year, month, dayOfMonth ->
                val newDate: LocalDate =
                    eathistory.getSelectDate().setYear(year).setMonth(month).setDayOfMonth(dayOfMonth)
                val newDateTime = newDate.toDate()
                eathistory.setEatDate(newDateTime)
                notifyItemChanged(ITEM_FOOD_INFO)
            },
            date.year,
            date.month - 1,
            date.dayOfMonth
        )

        // Dates after today cannot be picked.
        picker.datePicker.maxDate = System.currentTimeMillis()
        picker.show()
    }

    private fun showTimePicker() {
        val date = eathistory.getSelectDate() ?: return
        // The last argument false gives a 12-hour clock.
        val picker = TimePickerDialog(
            this,
            R.style.FoodLensDatePicker,
            { view, hourOfDay, minute ->
                val newDate: LocalDate =
                    eathistory.getSelectDate().setHour(hourOfDay).setMinute(minute)
                val newDateTime = newDate.toDate()
                eathistory.setEatDate(newDateTime)
                notifyItemChanged(ITEM_FOOD_INFO)
            },
            date.hourOfDay,
            date.minute,
            false
        )

        picker.show()
    }

    private fun showEatType() {
        // Bottom sheet of meal types. Each item's data is the MealType ordinal, which is what
        // eathistory.eattype stores, and the current type is pre-checked.
        object : BottomRecyclerDialog<Int>(
            this,
            true,
            getString(R.string.foodlens_choice_of_meal)
        ) {
            override fun onClick(item: BottomRecyclerDialog.ItemData<Int>) {
                item?.data?.let {
                    eathistory.eattype = it
                    notifyItemChanged(ITEM_FOOD_INFO)
                }
            }
        }.setData(
            MealType.getSupportTypes(isSupportOldSnack).map {
                BottomRecyclerDialog.ItemData(
                    it.getDisplayName(this),
                    it.ordinal,
                    it.ordinal == eathistory.eattype
                )
            }
        )?.show()
    }

    private fun showNutrientDetail() {
        // Any NUTRITION permission marked not able blocks the nutrition page. The first such
        // permission's message is shown when it is not empty.
        val unablePermissions = supportBundle?.funcPermissions
            ?.filter {
                it.type === FuncPermission.Type.NUTRITION && !it.able
            }

        if (!unablePermissions.isNullOrEmpty()) {
            val message = unablePermissions.first().message
            if (!message.isNullOrEmpty()) {
                Toast.makeText(
                    applicationContext,
                    unablePermissions.first().message,
                    Toast.LENGTH_SHORT
                ).show()
            }
            return
        }

        val nutritionList = Food2Util.toNutritionList(multiList)

        if (nutritionList != null && !nutritionList.isEmpty()) {
            //영양성분이 존재하기 때문에 해당 액티비티로 이동합니다.
            val nextPageBundle = SDKBundle().apply {
                // The next page receives this same multiList object together with the nutrition
                // list built from it.
                multiList = this@BaseFoodLensFoodInfoActivity.multiList
                this.nutritionList = nutritionList
                toolbarTheme = supportBundle.toolbarTheme
            }

            SDKIntents.goAny(
                this, FoodLensNutritionInfoActivity::class.java, nextPageBundle
            )
        } else {
            //영양성분에 대한 정보가 없어서 사용자에게 Toast 호출합니다.
            Toast.makeText(
                applicationContext,
                R.string.foodlens_no_nutrient_info_text,
                Toast.LENGTH_SHORT
            ).show()
        }
    }

    private fun callMode() {
        // Without an option string, mode stays at its current value, MODE_PREDICT unless a
        // subclass changed it.
        if (supportBundle == null || supportBundle?.option == null) {
            return
        }

        // Matching ignores case. "history" and "edit" both give MODE_EDIT, "manual" gives
        // MODE_MANUAL, and anything else gives MODE_PREDICT.
        mode = if (supportBundle.option.equals("history", true)) {
            MODE_EDIT
        } else if (supportBundle.option.equals("edit", true)) {
            MODE_EDIT
        } else if (supportBundle.option.equals("manual", true)) {
            MODE_MANUAL
        } else {
            MODE_PREDICT
        }
    }

    /** SupportBundle 로부터 가져온 값들을 설정 합니다.  */
    private fun initContents() {
        //넘어온 인텐트로부터 현재 날짜정보를 가져옵니다.
        val date = supportBundle?.date ?: supportBundle?.dataBundle?.date?.run { LocalDate(this) }

        //값이 바르게 넘어왔다면 해당 시간에 대한 정보로 업데이트합니다.
        if (date != null) {
            // The bundle's own date takes priority over the dataBundle date.
            eathistory.setEatDate(date.toDate())
            // The meal type guessed from the date is only a default; the eatType values below can
            // replace it.
            eathistory.eattype = eathistory.autoSelectMealType()
        }

        if (supportBundle.eatHistoryId != -1) {
            eatHistoryId = supportBundle.eatHistoryId
        }

        // Uses the first eatType that is not -1: first the bundle's, then the dataBundle's,
        // otherwise the auto-selected value.
        val eatType = supportBundle.eatType.takeIf { it != -1 }
            ?: supportBundle.dataBundle?.eatType?.takeIf { it != -1 }
            ?: eathistory.eattype
        eathistory.eattype = eatType
        // True only when the starting type is snack. This flag decides whether snack is offered in
        // showEatType.
        isSupportOldSnack = (MealType.snack.ordinal == eathistory.eattype)
    }

    private fun initUI() {
        // One vertical span, so the staggered grid acts as a plain vertical list.
        val layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
        recyclerView!!.layoutManager = layoutManager

        showFoodView()

        // Runs once after the first layout. After 800 ms it collapses the header if the list has
        // not been scrolled, and it removes itself so that later layouts do not trigger it again.
        foodImageView.getViewTreeObserver().addOnGlobalLayoutListener(
            object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    foodImageView.postDelayed({
                        if (recyclerView!!.scrollY == 0) {
                            appbar.setExpanded(false, true)
                        }
                    }, 800)

                    foodImageView.getViewTreeObserver().removeOnGlobalLayoutListener(this)
                }
            })

        //이미지 뷰 Touch Listener
        //뷰에 추가 되어있는 점들을 선택하여 수정할 수 있도록 하고, 이에 대한 값을 해당 클래스에 전달.
        foodImageView.setOnTouchListener { v, event ->
            val drawable = foodImageView.drawable
            if (drawable != null) {
                // Scales the tag text and box sizes to bitmap pixels in the same way showFoodView
                // does, so the hit boxes match the drawn tags.
                val ratio = drawable.bounds.width()
                    .toFloat() / ResolutionUtil.getMetrics(getApplicationContext()).widthPixels

                BoxTaggingUtil.setUpTagAttributes(
                    resources.getDimensionPixelSize(R.dimen.foodlens_food_tag_text_size) * ratio,
                    34.0f * ratio, 38.0f * ratio
                )

                // Converts view coordinates to bitmap coordinates, using the same factor for y.
                // For example, a bitmap 2160 wide in a view 1080 wide gives 2.0, so a touch at
                // (100, 50) tests (200, 100).
                val widthRatio = drawable.bounds.width().toFloat() / v.measuredWidth

                //그림 Box 가 표시되어지는 음식들을 loop 돌면서 touch 된 확인
                for (i in 0 until multiList.size) {
                    val food = multiList[i]
                    // A food without a box is tested against an all-zero box.
                    val box = food.box ?: Box(0f, 0, 0, 0, 0)
                    val rect = BoxTaggingUtil.getTagBox(
                        drawable.bounds.width(),
                        drawable.bounds.height(),
                        box,
                        food.foodName,
                        1.0f
                    )
                    // Foods are tested in list order, so when tags overlap the first match takes
                    // the touch.
                    if (rect.contains(event.getX() * widthRatio, event.getY() * widthRatio)) {
                        //Action Down 은 소비하고, Action Up 에서 음식을 선택한다.
                        if (event.getAction() == MotionEvent.ACTION_DOWN) {
                            return@setOnTouchListener true;
                        } else if (event.getAction() == MotionEvent.ACTION_UP) {
                            // The DOWN event was consumed above so that UP arrives here. Source 1
                            // marks a selection made by tapping the photo.
                            selectFood2(food, 1);
                            return@setOnTouchListener false
                        }
                    }
                }
            }
            return@setOnTouchListener false
        }

    }

    private fun showFoodView() {
        // Draws each food's box and name with the color at its index, cycling through the color
        // table, onto a fresh decode of the photo. Without a photo it shows the placeholder
        // instead.
        val colorTables = SDKHashTagView.getColorTable()

        val b = BitmapFactory.decodeFile(supportBundle.imagePath)

        // With no photo, the width falls back to the screen width, giving a ratio of 1. For
        // example, a photo 2160 wide on a screen 1080 wide gives 2, so the tag text and boxes are
        // drawn twice as large and look the same size once the image is scaled down.
        val imageWidth = b?.width?.toFloat() ?: ResolutionUtil.getMetrics(applicationContext).widthPixels.toFloat()
        val ratio = imageWidth / ResolutionUtil.getMetrics(applicationContext).widthPixels

        BoxTaggingUtil.setUpTagAttributes(
            resources.getDimensionPixelSize(R.dimen.foodlens_food_tag_text_size) * ratio,
            34.0f * ratio, 38.0f * ratio
        )

        // A null decode shows the no-picture layout and skips all drawing.
        var bitmap = b ?: return run {
            layoutNoPic.visibility = View.VISIBLE
            foodImageView.visibility = View.GONE
        }

        for (i in 0 until multiList.size) {
            val box: Box = multiList[i].box ?: Box(0f, 0, 0, 0, 0)
            var resultBitmap: Bitmap?

            if (box.toRect().width() > 0 && !multiList[i].foodName.isNullOrEmpty()) {

                resultBitmap = BoxTaggingUtil.drawBoxTagging(
                    bitmap,
                    box,
                    ContextCompat.getColor(applicationContext, colorTables[i % colorTables.size]),
                    multiList[i].foodName ?: "",
                    1.0f
                )

                // Each tagged result becomes the base for the next food. The previous bitmap is
                // recycled so only the latest one stays.
                if (resultBitmap != null) {
                    if (!bitmap.isRecycled) {
                        bitmap.recycle()
                    }

                    bitmap = resultBitmap
                }
            }

        }

        // The image view receives the final bitmap, which has every tag drawn on it.
        foodImageView.visibility = View.VISIBLE
        layoutNoPic.visibility = View.GONE
        foodImageView.setImageBitmap(bitmap)
    }

    //new adapter for recyclerview
    private fun setAdapter() {
        val providers = object : NonHeaderProvider(SUPPORT_ITEM_TYPE) {
            // Every row receives the same selected-food context, including the food, its index,
            // the whole list, and its selected and searched tags. This requires selectUid to
            // belong to a food in multiList.
            override fun onBindArguments(viewType: Int, arguments: SDKHolderBundle?) {
                if (arguments != null && selectUid != -1) {
                    arguments.uId = selectUid
                    arguments.eatType = eathistory.eattype
                    arguments.date = eathistory.getSelectDate()
                    arguments.image = supportBundle.imagePath
                    arguments.index = getFoodIndex(selectUid)
                    arguments.food2 = multiList[arguments.index]
                    arguments.multiList = multiList
                    arguments.selectFood = selectFood[selectUid]
                    arguments.searchFood = searchFood[selectUid]

                    arguments.defaultWidgetTheme = supportBundle.defaultWidgetTheme
                }
                super.onBindArguments(viewType, arguments)
            }

            // Position maps directly to type, so there are always exactly four rows.
            override fun getSupportItemViewType(position: Int): Int {
                return SUPPORT_ITEM_TYPE[position]
            }
        }

        adapter = object : SDKRecyclerViewAdapter(providers) {
            override fun getItemId(position: Int): Long {
                return SUPPORT_ITEM_TYPE[position].toLong()
            }

            override fun onCreateViewHolder(
                viewGroup: ViewGroup,
                i: Int
            ): SDKRecyclerViewHolder<*> {
                // Chooses the holder by comparing view types. Any type not matched earlier gets
                // ViewHolderIntakeDetail.
                val holder: SDKRecyclerViewHolder<*> = if (i == ITEM_FOOD_INFO) {
                    ViewHolderFoodInfo(this@BaseFoodLensFoodInfoActivity, viewGroup)
                } else if (i == ITEM_FOOD_SELECTOR) {
                    ViewHolderFoodSelector(
                        this@BaseFoodLensFoodInfoActivity,
                        viewGroup
                    )
                } else if (i == ITEM_MEAL_SELECT) {
                    ViewHolderMealSelect(viewGroup)
                } else ViewHolderIntakeDetail(
                    this@BaseFoodLensFoodInfoActivity,
                    viewGroup
                )
                // Every holder reports back through recyclerListener, which routes events to this
                // activity.
                holder.setListener(recyclerListener)
                return holder
            }
        }.apply {
            // Stable ids work because each row's id is its unique view type.
            setHasStableIds(true)
        }

        recyclerView?.adapter = adapter
    }

    //음식이 선택되는 경우 Holder 내부에서 Listener 를 통해서 호출되는 부분
    //모든 Holder 내부에서 받은 Listener 결과를 해당 클래스로 연동 시켜 준다.
    val recyclerListener: OnSDKRecyclerViewHolderEventListener =
        object : OnSDKRecyclerViewHolderEventListener {
            // Routes click events by holder type and view id. Each event first counts a touch on
            // the selected food, and events are ignored while the list is empty.
            override fun onRecyclerViewHolderEvent(id: Int, holder: SDKRecyclerViewHolder<*>) {
                if (!multiList.isEmpty()) {
                    val intakeItem = intakeTracker.getFood(selectUid)
                    intakeItem.touchCount += 1

                    if (holder is ViewHolderFood) {
                        if (id == R.id.button_delete) {
                            deleteFood(holder.item!!.uId)
                        } else {
                            selectFood2(holder.item!!)
                        }
                    } else if (holder is ViewHolderFoodSelector) {
                        if (id == R.id.btn_food_add) {
                            // The argument true opens search without a foodIndex, so a food
                            // returned with food_index -1 is appended to the list.
                            searchActivity(true)
                        }
                    } else if (holder is ViewHolderFoodInfo) {
                        if (id == R.id.btn_date) {
                            showDatePicker()
                        } else if (id == R.id.btn_time) {
                            showTimePicker()
                        } else if (id == R.id.layout_eat_type) {
                            showEatType()
                        }
                    } else if (holder is ViewHolderFoodAdd) {
                        searchActivity(true)
                    } else if (holder is ViewHolderFoodNutrition) {
                        showNutrientDetail()
                        // Lets subclasses react to the nutrition click, using the holder's
                        // canonical class name hash as the id.
                        onClick(ViewHolderFoodNutrition::class.java.canonicalName.hashCode())
                    }
                }
            }

            // Routes tag events from the meal-select row by layout id. The search tag opens search
            // to replace the selected food, a food tag switches the selected food to that tag, the
            // more tag opens candidates, and anything else applies the tag's search food.
            override fun onRecyclerViewHolderEvent(
                arguments: SDKHolderBundle?,
                holder: SDKRecyclerViewHolder<*>
            ) {
                if (!multiList.isEmpty()) {
                    val intakeItem = intakeTracker.getFood(selectUid)
                    intakeItem.touchCount += 1

                    if (arguments != null) {
                        if (holder is ViewHolderMealSelect) {
                            val id = arguments.id

                            if (id == R.layout.foodlens_tag_search) {
                                searchActivity(false)
                            } else if (id == R.layout.foodlens_tag_food) {
                                arguments.selectFood?.let {
                                    selectFoodFromTags(
                                        getFoodIndex(selectUid),
                                        it
                                    )
                                }
                            } else if (id == R.layout.foodlens_tag_more) {
                                showCandidate(multiList[getFoodIndex(selectUid)])
                            } else {
                                arguments.searchFood?.let {
                                    addFoodToTagsFromSearch(
                                        getFoodIndex(selectUid),
                                        it
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

    /**
     * Called before selectUid changes, so an override still sees the previous selection. source is
     * 0 by default and 1 when the photo is tapped.
     */
    protected open fun onFoodSelected(food2: Food2, source: Int) {
    }

    /**
     * Makes the food current. It records its uid, gives it a selectFood entry if it has none,
     * marks it active in the tracker and refreshes every row.
     */
    private fun selectFood2(food2: Food2, source: Int = 0) {
        onFoodSelected(food2, source)

        selectUid = food2.uId

        if (!selectFood.containsKey(selectUid)) {
            selectFood.put(selectUid, food2.toFood())
        }

        intakeTracker.activeFood(selectUid)

        notifyItemChanged(ITEM_ALL)
    }

    private fun deleteFood(uid: Int) {
        // At least one food must remain, so deleting the last one only shows a toast.
        if (multiList.size <= 1) {
            Toast.makeText(this, R.string.foodlens_need_one_food, Toast.LENGTH_SHORT).show()
            return
        }

        // The deletion happens only after the user confirms.
        val alertDialog = Dialogs.createOkCancel(this,
            R.string.foodlens_delete_confirm,
            DialogInterface.OnClickListener { dialog, _ ->
                try {
                    val index = getFoodIndex(uid)
                    multiList.removeAt(index)

                    // Selects the food before the deleted one. Deleting index 2 selects index 1,
                    // and deleting index 0 selects the new index 0.
                    val newFoodIndex = Math.max(0, index - 1)
                    val newFood2 = multiList[newFoodIndex]
                    selectFood2(newFood2)

                    // The tracker entry is kept and marked deleted rather than removed. Any
                    // exception in this block is swallowed, and the photo is redrawn either way.
                    intakeTracker.getFood(uid).delete = true
                } catch (e: Exception) {
                }

                showFoodView()
                dialog?.dismiss()
            }, DialogInterface.OnClickListener { dialog, _ ->
                dialog?.dismiss()
            })

        alertDialog?.show()
    }

    private fun showCandidate(food2: Food2) {
        // Passes the current food and its index, so the returned food replaces that entry in
        // onActivityResult.
        goFoodSearch(REQ_SEARCH, SDKBundle(serverInfoProvider = supportBundle.serverInfoProvider).apply {
            this@apply.food2 = food2
            foodIndex = getFoodIndex(selectUid)
        })
    }

    private fun selectFoodFromTags(
        foodIndex: Int,
        food: Food,
        changedKey: Int = 0
    ) {
        // Copies only the identity fields into the list entry; quantity, box and the old nutrition
        // stay until the new lookup answers.
        selectFood.put(selectUid, food)

        val selectFoodDelegation = selectFood[selectUid]

        if (selectFoodDelegation != null) {
            multiList[foodIndex].id = selectFoodDelegation.id
            multiList[foodIndex].customId = selectFoodDelegation.customId
            multiList[foodIndex].foodName = selectFoodDelegation.foodName
            multiList[foodIndex].keyName = selectFoodDelegation.keyName
            multiList[foodIndex].manufacturer = selectFoodDelegation.manufacturer
        }

        intakeTracker.getFood(selectUid)
            .apply {
                changedName = food.foodName
                this.changedKey = changedKey
            }

        // Posted so the refresh runs after the current holder event has finished.
        recyclerView?.post {
            notifyItemChanged(ITEM_ALL)
        }

        showFoodView()

        // The food's id may have changed, so its nutrition is looked up again and the calorie
        // total is recomputed when the answer arrives.
        getNutritionInfo(multiList[foodIndex])
    }

    private fun addFoodToTagsFromSearch(
        foodIndex: Int,
        food: Food,
        changedKey: Int = 0,
        changedAmount: Int = -1
    ) {
        // Remembers the search result for the selected uid before applying it as the selected tag.
        searchFood.remove(selectUid)
        searchFood.put(selectUid, food)

        selectFoodFromTags(foodIndex, food, changedKey)

        intakeTracker.getFood(selectUid)
            .apply {
                // The default of -1 overwrites the amount-change code in the tracker.
                this.changedAmount = changedAmount
            }

        recyclerView?.post {
            notifyItemChanged(ITEM_ALL)
        }
    }

    private fun addMealToMultiListFromSearch(food2: Food2, addType: String = "db_add") {
        // A new food takes the first food's mul_id, or 0 when the list is empty. Its uid comes
        // from Food2Util.generateUid over the current list.
        val mul_id = if (!ObjectUtils.isEmpty(multiList)) {
            multiList.get(0).mul_id
        } else {
            0
        }

        food2.apply {
            this.eatHistoryId =
                this@BaseFoodLensFoodInfoActivity.eatHistoryId
            this.mul_id = mul_id
            this.uId = Food2Util.generateUid(multiList)
        }

        // Foods from search get a one-food predict, like the ones built in initMultiMenuItems, but
        // without the keyName fallback.
        if (food2.predict == null) {
            val predict = Predict()
            val food = Food().apply {
                foodName = food2.foodName
                keyName = food2.keyName
                id = food2.id
            }
            val meal = Meal().apply {
                foodList = arrayOf(food)
            }

            predict.apply {
                this.meal = arrayOf(meal)
            }

            food2.predict = predict
        }

        multiList.add(food2)
        // The tracker key falls back to foodName, which must then not be null.
        intakeTracker.insertFood(food2.uId, food2.keyName ?: food2.foodName!!, addType)
        selectFood2(food2)

        getNutritionInfo(food2)
    }

    private fun getNutritionInfo(food: Food2) {
        Log.d("Nutrition", "START~ " + food.id)
        // A positive id is looked up on the server, and a positive customId goes to the subclass.
        // A food with neither gets no lookup and never raises the success counter.
        if (food.id > 0) {
            FoodLensServer(this,
                supportBundle.serverInfoProvider).api
                .foodInfo(food.id)
                .enqueue(object : Callback<Nutrition> {
                    override fun onResponse(call: Call<Nutrition>, response: Response<Nutrition>) {
                        // A response without a body, for example an HTTP error, is ignored and not
                        // counted.
                        response.body()?.let { nutrition ->
                            Log.d(
                                "Nutrition",
                                "DB totalGram : " + nutrition.totalGram + ", calories : " + nutrition.calories + ", quantity : " + food.quantity
                            )
                            updateNutritionInfo(food, nutrition)
                            recyclerView!!.post(object : Runnable {
                                override fun run() {
                                    notifyItemChanged(ITEM_ALL)
                                }
                            })
                            foodInfoSuccessCheck()
                        }
                    }

                    // A network failure ends the activity through onFailed and also unblocks
                    // completion.
                    override fun onFailure(call: Call<Nutrition>, t: Throwable) {
                        onFailed(
                            ActivityFail(
                                ActivityFail.Type.ERROR,
                                "network",
                                -1,
                                t.message
                            )
                        )
                        // onFailed has already been called at this point, so this only affects
                        // what happens if the activity stays open.
                        isFoodInfoExist = true
                    }
                })
        } else if (food.customId > 0) {
            findCustomFood(food) { nutrition ->
                if (nutrition != null) {
                    updateNutritionInfo(food, nutrition)
                    recyclerView!!.post {
                        notifyItemChanged(ITEM_ALL)
                    }
                    foodInfoSuccessCheck()
                }
            }
        }
    }

    /**
     * indices.count() equals multiList.size. For example, with 3 foods the flag turns on at the
     * third success, and because the counter adds up over time, retag lookups count as well.
     */
    internal fun foodInfoSuccessCheck() {
        foodInfoSuccessCount++
        if (foodInfoSuccessCount >= multiList.indices.count()) {
            isFoodInfoExist = true
        }
    }

    /**
     * Stores the nutrition and unit on the food. The tracker's originKey takes the prediction key
     * only when it is empty or still equals the food name. The calorie total is recomputed even
     * when nutrition is null.
     */
    internal fun updateNutritionInfo(food2: Food2, nutrition: Nutrition?) {
        if (nutrition != null) {
            food2.nutrition = nutrition
            food2.unit = nutrition?.unit

            intakeTracker.getFood(food2.uId)
                .apply {
                    if (originKey.isNullOrEmpty() || originKey == food2.foodName) {
                        //최초 음식이 셋팅하는 경우 음식에 대한 predict 값을 셋팅한다.
                        originKey = nutrition.predictKey
                    }
                }
        }
        setNutrientValues()
    }

    /**
     * Sums calories times quantity for foods that have a positive id or customId and a positive
     * quantity. For example, 200 kcal times 1.5 plus 100 kcal times 1 gives 400.
     */
    private fun setNutrientValues() {
        var calories = 0.0f

        for (i in multiList.indices) {
            val food = multiList[i]
            val quantity = food.quantity

            if ((food.id > 0 || food.customId > 0) && quantity > 0) {
                val nutrition = multiList[i].nutrition

                if (nutrition != null) {
                    val fat = nutrition?.fat
                    val carbs = nutrition?.carbonHydrate
                    val protein = nutrition?.protein
                    calories += nutrition!!.calories * quantity
                }
            }
        }

        eathistory.calorie = calories
    }

    private fun setMultiNutrition() {
        eathistory.calorie = 0.0f

        for (i in multiList.indices) {
            if (multiList.get(i).id == -1) {
                continue
            }

            val food = multiList.get(i)
            val nutrition = food.nutrition

            if (!ObjectUtils.isEmpty(nutrition)) {
                eathistory.calorie =
                    eathistory.calorie + nutrition!!.calories * food.quantity
            }
        }
    }

    /**
     * 서버로 보낼 이력 정보 갱신
     */
    private fun saveEatHistory() {
        // requireNoNulls throws if any slot is null; updateMultiPredictInfo fills every index.
        eathistory.multi_predict = updateMultiPredictInfo().requireNoNulls()
        eathistory.calorie = 0.0f

        // Foods with an id of -1 are left out of the calorie total but are still included in
        // multi_predict.
        val list = ArrayList<Food2>().apply {
            for (i in this@BaseFoodLensFoodInfoActivity.multiList.indices) {
                if (this@BaseFoodLensFoodInfoActivity.multiList[i].id != -1) {
                    add(this@BaseFoodLensFoodInfoActivity.multiList[i])
                }
            }
        }

        //칼로리 합산
        val temp = list.map {
            // A food without nutrition adds 0. For example, (250, 2) adds 500.
            val calorie = it.nutrition?.let {
                it.calories
            } ?: 0.0f
            Pair(calorie, it.quantity)
        }
        temp.map { (calorie, amount) ->
            calorie * amount
        }.forEach {
            eathistory.calorie += it
        }

        // The subclass reads the finished eathistory from here.
        onCompleted()
    }

    /** multi_predict 를 배열로 설정하는 부분 */
    private fun updateMultiPredictInfo(): Array<MultiPredictInfo?> {
        // Builds one MultiPredictInfo per food, in list order.
        val len = multiList.size
        val infos = arrayOfNulls<MultiPredictInfo>(len)

        for (i in 0 until len) {
            val food2 = multiList[i]

            //파일 이름이 없는 경우, 공백으로 처리됨
            if (len == 1) {
                // Only a single-food meal copies its name, its id (or customId when id is not
                // positive) and its key onto eathistory.
                eathistory.foodname = food2.foodName
                eathistory.foodid = if (food2.id > 0) food2.id else food2.customId
                eathistory.setFoodKeyName(food2.keyName)
            }

            val predict = food2.predict

            // A food without a predict or file name gets an empty file name.
            val filename = predict?.fileName ?: ""

            infos[i] = MultiPredictInfo.create(food2).apply {
                this.filename = filename
            }
        }

        return infos

    }

    /**
     * With true, the bundle's foodIndex keeps its default; with false, it carries the selected
     * food's index. onActivityResult appends when the returned food_index is -1 and replaces when
     * it is 0 or more.
     */
    private fun searchActivity(isFood2: Boolean) {
        goFoodSearch(REQ_SEARCH, SDKBundle(serverInfoProvider = supportBundle.serverInfoProvider).apply {
            if (!isFood2) {
                foodIndex = getFoodIndex(selectUid)
            }
        })
    }

    //ViewHolderFoodNutrition 호출 되었을때 연동
    protected open fun onClick(id: Int) {}
}
