/*
 * Shows a per-serving nutrition breakdown for one food out of a list taken from the hosting
 * activity's bundle, with a horizontal strip of food items for picking which one. When the view is
 * created, the list is read from the activity, the strip is built from foods with a positive id or
 * customId, and entry 0 of the full list is shown. A tap on a strip item sends its uId to
 * onRecyclerViewHolderEvent, which rebinds the other strip positions and fills the labels for the
 * matching list index. Strip positions and list indices drift apart whenever a food is skipped, so
 * the code links them through uId and getIndex rather than by position. Every view is looked up
 * again on each access, so all of this work must happen while the fragment's view exists.
 */
package com.dalvatra.foodlens.sdk.ui.app.fragment.nutritiontab

import android.graphics.Point
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.activity.base.AbstractToolbarActivity
import com.dalvatra.foodlens.sdk.ui.app.model.MultiNutritionItem
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderNutritionItem
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.util.ObjectUtils
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.NonHeaderProvider
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.OnSDKRecyclerViewHolderEventListener
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewAdapter
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder
import kotlin.math.roundToInt

/*
 * This class is for the Detail Nutrition Info tab.
 *
 */
internal class DetailNutritionInfoFragment : Fragment(), OnSDKRecyclerViewHolderEventListener{

    /**
     * These lookups may only be read after onCreateView has returned a view. Each finds its view
     * in the current view hierarchy on every read.
     */
    private val tv_surving_value: TextView get() = view!!.findViewById(R.id.tv_surving_value) // Total serving gram textview
    private val serving_calorie: TextView get() = view!!.findViewById(R.id.serving_calorie) // Total serving calorie amount textview
    private val tv_total_fat_g: TextView get() = view!!.findViewById(R.id.tv_total_fat_g) // Total fat gram textview
    private val tv_total_fat_value: TextView get() = view!!.findViewById(R.id.tv_total_fat_value) // Total fat daily percent value textview
    private val tv_saturated_fat_g: TextView get() = view!!.findViewById(R.id.tv_saturated_fat_g) // Saturated fat gram textview
    private val tv_saturated_fat_value: TextView get() = view!!.findViewById(R.id.tv_saturated_fat_value) // Saturated fat daily percent value textview
    private val tv_trans_fat_g: TextView get() = view!!.findViewById(R.id.tv_trans_fat_g) // Trans fat gram textview
    private val tv_trans_fat_value: TextView get() = view!!.findViewById(R.id.tv_trans_fat_value) // Trans fat daily percent value textview
    private val tv_chole_g: TextView get() = view!!.findViewById(R.id.tv_chole_g) // Cholesterol gram textview
    private val tv_chole_value: TextView get() = view!!.findViewById(R.id.tv_chole_value) // Cholesterol daily percent value textview
    private val tv_sodium_g: TextView get() = view!!.findViewById(R.id.tv_sodium_g) // Sodium gram textview
    private val tv_sodium_value: TextView get() = view!!.findViewById(R.id.tv_sodium_value) // Sodium daily percent value textview
    private val tv_carb_g: TextView get() = view!!.findViewById(R.id.tv_carbonhydrate_g) // Carbonhydrate gram textview
    private val tv_carb_value: TextView get() = view!!.findViewById(R.id.tv_carbon_value) // Carbonhydrate daily percent value textview
    private val tv_sugar_g: TextView get() = view!!.findViewById(R.id.tv_sugar_g) // Sugar gram textview
    private val tv_sugar_value: TextView get() = view!!.findViewById(R.id.tv_sugar_value) // Sugar daily percent value textview
    private val tv_protein_g: TextView get() = view!!.findViewById(R.id.tv_protein_g) // Protein gram textview
    private val tv_protein_value: TextView get() = view!!.findViewById(R.id.tv_protein_value) // Protein daily percent value textview

    private val tv_title_food: TextView get() = view!!.findViewById(R.id.tv_title_food) // The title of the selected item
    private val scrollView: ScrollView get() = view!!.findViewById(R.id.scroll_main) // ScrollView which scrolls all comps to top when new item clicked

    /**
     * Assigned only in initMultiMenuItems, so refreshRenderableViewStat must not run before that
     * method has.
     */
    internal lateinit var multiAdapter: SDKRecyclerViewAdapter
    /**
     * Holds every food, including those left out of the strip; getIndex returns indices into this
     * list and setNutrition reads from them.
     */
    private var multiList: ArrayList<Food2>? = null
    private val multi_food_list: RecyclerView get() = view!!.findViewById(R.id.food_list)
    /**
     * Backs the adapter through NonHeaderProvider. It is refilled on each view creation, and its
     * order matches the filtered foods.
     */
    internal var renderMultiItems = ArrayList<MultiNutritionItem>()


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.foodlens_fragment_detailnutrientinfo, container, false)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The order matters: initContents must set multiList before the other two calls, because
        // both dereference it. setNutrition(0) fills the labels before any tap.
        initContents()
        initMultiMenuItems()
        setNutrition(0)
    }


    // initialize with multiList.
    private fun initContents(){
        // Under any other host activity multiList stays null.
        if (activity is AbstractToolbarActivity) {
            multiList = (activity as AbstractToolbarActivity).supportBundle.multiList
        }
    }

    // initialize  recycler view of Each Food item
    private fun initMultiMenuItems() {
        renderMultiItems.clear()
        // Static fields on ViewHolderNutritionItem are shared by all its holders, so they are
        // reset here before the adapter creates any.
        ViewHolderNutritionItem.firstItem = false

        val display = activity!!.windowManager.defaultDisplay
        val size = Point()
        display.getSize(size)
        val width = size.x
        // 0.5% of the screen width in pixels, e.g. 1080 px gives 5.4.
        ViewHolderNutritionItem.displayWidth = (width.toFloat() * 0.005).toFloat()

        var i = 0
        val size_i = multiList!!.size - 1
        while (i <= size_i) {
            val food = multiList!![i]
            // The full-list index i is passed as the item's last argument, so gaps carry over.
            // With foods listed at indices 0 and 2 and index 1 skipped, positions 0 and 1 carry 0
            // and 2.
            if (food.id > 0 || food.customId > 0) {
                val item = MultiNutritionItem(food.uId, food.foodName, food.quantity, food.imgUrl, food.unit, food.totalGram, food.nutrition?.calories ?: 0f, i)
                renderMultiItems.add(item)
            }
            i++
        }

        multi_food_list.setHasFixedSize(true)

        multi_food_list.itemAnimator = DefaultItemAnimator()
        // One span in a horizontal grid gives a single row that scrolls sideways.
        val layoutManager = GridLayoutManager(context, 1).apply {
            this.orientation = RecyclerView.HORIZONTAL
        }
        multi_food_list.layoutManager = layoutManager

        multiAdapter = object : SDKRecyclerViewAdapter(NonHeaderProvider(renderMultiItems)) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDKRecyclerViewHolder<*> {
                val holder = ViewHolderNutritionItem(parent)
                // Every holder reports taps back to this fragment, which is how selection reaches
                // onRecyclerViewHolderEvent.
                holder.setListener(this@DetailNutritionInfoFragment)
                return holder
            }
        }

        multi_food_list.adapter = multiAdapter
    }

    // refresh recycler view when selected item changed.
    private fun refreshRenderableViewStat(uid: Int) {
        val currentIndex = getIndex(uid)
        // An unknown uid returns before any position is notified.
        if(currentIndex == -1){ return }
        var i = 0
        // Counts only listed foods, so it follows adapter positions rather than list indices. For
        // foods A (listed), B (skipped) and C (listed), tapping C (index 2) notifies position 0
        // but not position 1.
        var position = 0
        val size_i = multiList!!.size - 1
        while (i <= size_i) {
            val food = multiList!![i]
            // Only listed foods have an adapter position. The tapped item is not notified; every other position is rebound.
            if (food.id > 0 || food.customId > 0) {
                if (currentIndex != i)
                    multiAdapter.notifyItemChanged(position)
                position++
            }

            i++
        }
    }

    override fun onRecyclerViewHolderEvent(id: Int, holder: SDKRecyclerViewHolder<*>) {
        // The id is taken as a uId. For an unknown id, both calls return without changing
        // anything.
        refreshRenderableViewStat(id)
        setNutrition(getIndex(id))
    }

    /**
     * Bundle-carrying events are ignored here.
     */
    override fun onRecyclerViewHolderEvent(arguments: SDKHolderBundle?, holder: SDKRecyclerViewHolder<*>) { }

    // get Index from Uid (Unique ID)
    private fun getIndex(uid: Int): Int {
        var i = 0
        val size_i = multiList!!.size - 1
        while (i <= size_i) {
            if (uid == multiList!![i].uId){
                return i
            }
            i++
        }
        return -1
    }

    // set the nutrition infos.
    private fun setNutrition(currentIndex: Int){
        // With -1 the labels keep whatever they last showed.
        if(currentIndex == -1){ return }
        val nutrition = multiList!![currentIndex].nutrition
        tv_title_food.text = multiList!![currentIndex].foodName

        // Each new selection scrolls back to the top, so the new food's values start in view.
        scrollView.requestFocus(View.FOCUS_UP)
        scrollView.scrollTo(0, 0)

        // When ObjectUtils.isEmpty reports the nutrition empty, every label is reset to zero
        // instead.
        if (ObjectUtils.isEmpty(nutrition)) {
            // make nutrition value with 0.0f
            initNutritionSummary()
            return
        }

        // Each missing field falls back to 0, so a partly filled nutrition object still renders.
        // dietaryFiber is read but not shown.
        val fat = nutrition?.fat ?: 0f
        val satureatedFat = nutrition?.saturatedFat ?: 0f
        val transFat = nutrition?.transFat ?: 0f
        val totalGram = nutrition?.totalGram ?: 0f
        val dietaryFiber = nutrition?.dietaryFiber ?: 0f
        val carbohydrate = nutrition?.carbonHydrate ?: 0f
        val sodium = nutrition?.sodium ?: 0f
        val sugar = nutrition?.sugar ?: 0f
        val protein = nutrition?.protein ?: 0f
        val cholesterol = nutrition?.cholesterol ?: 0f
        val calories = nutrition?.calories ?: 0f

        tv_surving_value.text = String.format("%.1fg", totalGram)
        // Math.round on a Float gives an Int to match %d, so 245.6 shows as "246".
        serving_calorie.text = String.format("%d", Math.round(calories))

        tv_total_fat_g.text = getValueG(fat)
        tv_saturated_fat_g.text = getValueG(satureatedFat)
        tv_trans_fat_g.text = getValueG(transFat)
        tv_chole_g.text = getValueMG(cholesterol)
        tv_sodium_g.text = getValueMG(sodium)
        tv_carb_g.text = getValueG(carbohydrate)
        tv_protein_g.text = getValueG(protein)
        tv_sugar_g.text = getValueG(sugar)

        // Each percentage divides the amount by a fixed reference (50, 15, 2, 300, 2000, 328, 100
        // and 55 in label order) and then multiplies by 100. For example, 12.5 g fat gives 25%,
        // and 500 mg sodium also gives 25%.
        tv_total_fat_value.text = getValueP((fat / 50) * 100)
        tv_saturated_fat_value.text = getValueP((satureatedFat / 15) * 100)
        tv_trans_fat_value.text = getValueP((transFat / 2) * 100)
        tv_chole_value.text = getValueP((cholesterol / 300) * 100)
        tv_sodium_value.text = getValueP((sodium / 2000) * 100)
        tv_carb_value.text = getValueP((carbohydrate / 328) * 100)
        tv_sugar_value.text = getValueP((sugar / 100) * 100)
        tv_protein_value.text = getValueP((protein / 55) * 100)
    }

    // init the nutritions value with 0.0f, when there is no nutrition infos.
    private fun initNutritionSummary(){
        // This writes "0g", whereas setNutrition's format would give "0.0g" for a zero serving.
        tv_surving_value.text = "0g"
        serving_calorie.text = "0"

        tv_total_fat_g.text = getValueG(0.0f)
        tv_saturated_fat_g.text = getValueG(0.0f)
        tv_trans_fat_g.text = getValueG(0.0f)
        tv_chole_g.text = getValueMG(0.0f)
        tv_sodium_g.text = getValueMG(0.0f)
        tv_carb_g.text = getValueG(0.0f)
        tv_protein_g.text = getValueG(0.0f)
        tv_sugar_g.text = getValueG(0.0f)

        tv_total_fat_value.text = getValueP(0.0f)
        tv_saturated_fat_value.text = getValueP(0.0f)
        tv_trans_fat_value.text = getValueP(0.0f)
        tv_chole_value.text = getValueP(0.0f)
        tv_sodium_value.text = getValueP(0.0f)
        tv_carb_value.text = getValueP(0.0f)
        tv_sugar_value.text = getValueP(0.0f)
        tv_protein_value.text = getValueP(0.0f)
    }

    /**
     * roundToInt rounds ties upward, so 24.5 gives "25%". A NaN value, such as a 0/0 division,
     * makes roundToInt throw.
     */
    private fun getValueP(value: Float) : String {
        return String.format("%d", value.roundToInt()) + "%"
    }

    private fun getValueG(value: Float) : String{
        // Uses one decimal in parentheses, e.g. 12.345 gives "(12.3g)". String.format uses the
        // default locale, so the decimal separator can be a comma.
        return String.format("(%.1fg)", value)
    }

    private fun getValueMG(value: Float) : String{
        // This matches getValueG with an mg suffix, e.g. 480.0 gives "(480.0mg)".
        return String.format("(%.1fmg)", value)
    }

}
