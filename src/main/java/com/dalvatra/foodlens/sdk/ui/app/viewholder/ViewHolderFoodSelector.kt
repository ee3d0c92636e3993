/*
 * Shows a horizontal strip of food cells inside one outer list row, with an add button next to it.
 * The row's bundle supplies the food list (multiList), the theme, a uId and a scroll index. The
 * nested adapter reads all of these straight from that bundle, so a refresh only has to notify the
 * adapter. Every cell, and the add layout, is sized to one fifth of the row's measured width.
 * Cells get the host's recyclerListener only when the activity is a BaseFoodLensFoodInfoActivity.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.activity.base.BaseFoodLensFoodInfoActivity
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.util.ResolutionUtil
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.RectSpacingItemDecoration
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewAdapter
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder
import kotlin.math.round
import kotlin.math.roundToInt

class ViewHolderFoodSelector(activity: Activity?, viewGroup: ViewGroup) : SDKRecyclerViewHolder<Int>(viewGroup, R.layout.foodlens_viewholder_food_selector) {

    var activity: Activity? = activity

    /**
     * These view-type keys are taken from each holder class's hash code, and onCreateViewHolder
     * maps them back to holder classes.
     */
    protected val ITEM_FOOD: Int by lazy {
        ViewHolderFood::class.java.hashCode()
    }
    protected val ITEM_FOOD_ADD: Int by lazy {
        ViewHolderFoodAdd::class.java.hashCode()
    }
    protected val ITEM_FOOD_NUTRITION: Int by lazy {
        ViewHolderFoodNutrition::class.java.hashCode()
    }
    private val foodRecyclerView: RecyclerView by lazy {
        itemView.findViewById<RecyclerView>(R.id.recyclerview_food)
    }
    private val layoutFoodAdd: View by lazy {
        itemView.findViewById<View>(R.id.layout_food_add)
    }
    private val imageviewFoodImage: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.imageview_food_image)
    }
    private val textviewFoodName: TextView by lazy {
        itemView.findViewById<TextView>(R.id.textview_food_name)
    }

    /**
     * Built once by setFoodAdapter during init and kept here so that onRefresh can notify it.
     */
    private var foodAdapter: SDKRecyclerViewAdapter? = null

    init {
        foodRecyclerView.apply {
            setHasFixedSize(true)
            itemAnimator = DefaultItemAnimator()
            // A single-span horizontal staggered grid whose params check also forces each cell's
            // width.
            layoutManager = object : StaggeredGridLayoutManager(1, RecyclerView.HORIZONTAL) {
                override fun checkLayoutParams(lp: RecyclerView.LayoutParams?): Boolean {

                    // each item takes a fifth of the holder width
                    lp?.let { lp ->
                        val itemSize = round(this@ViewHolderFoodSelector.itemView.measuredWidth / 5f).toInt()

                        // If the params already had a positive width, the row asks for another
                        // layout before that width is overwritten.
                        if (lp.width > 0) {
                            this@ViewHolderFoodSelector.itemView.requestLayout()
                        }

                        lp.width = itemSize
                    }

                    return super.checkLayoutParams(lp)
                }
            }

            // Built with this list, 0 and a 40 dp value converted to pixels. Its isFillSpacing
            // hook answers true for every position.
            addItemDecoration(object : RectSpacingItemDecoration(this, 0, ResolutionUtil.convertDpToPixel(this@ViewHolderFoodSelector.context, 40f).toInt()) {
                override fun isFillSpacing(position: Int): Boolean {
                    return true
                }
            })
        }

        findViewById(R.id.btn_food_add).setOnClickListener {
            sendEvent(it.id)
        }

        // The nested adapter is attached once here, and later refreshes reuse it rather than
        // creating a new one.
        setFoodAdapter()

        // Waits for the first global layout because measuredWidth is still 0 while the constructor
        // runs.
        itemView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
            override fun onGlobalLayout() {
                val itemSize = (itemView.measuredWidth / 5f).roundToInt()

                layoutFoodAdd.layoutParams = layoutFoodAdd.layoutParams?.apply {
                    width = itemSize
                }
                // The listener removes itself after its first call, so the add layout keeps that
                // first width even if the row is resized later.
                itemView.viewTreeObserver.removeOnGlobalLayoutListener(this)
            }
        })
    }

    override fun onRefresh(item: Int?) {
        super.onRefresh(item)

        val theme = viewHolderBundle.defaultWidgetTheme

        theme?.let {
            textviewFoodName.setTextColor(it.buttonTextColor)
            imageviewFoodImage.setColorFilter(it.widgetColor)
        }

        // A null item skips the data refresh and the scroll. The adapter's contents come from
        // viewHolderBundle, not from item.
        if (item != null) {
            foodAdapter?.notifyDataSetChanged()
            foodRecyclerView.scrollToPosition(viewHolderBundle.index)
        }

        itemView.requestLayout()
    }

    private fun setFoodAdapter() {
        val foodArgumentsProvider = object : SDKRecyclerViewAdapter.ArgumentsProvider {
            // Copies this row's uId and theme into each child holder's bundle, so a new theme
            // reaches the cells on their next bind.
            override fun onBindArguments(viewType: Int, arguments: SDKHolderBundle?) {
                arguments?.apply {
                    uId = viewHolderBundle.uId
                    defaultWidgetTheme = viewHolderBundle.defaultWidgetTheme
                }
            }

            override fun getItemHeaderCount(): Int {
                return 0
            }

            fun getItemFooterCount(): Int {
                return 1
            }

            // The count is the foods plus one extra slot, so a null multiList still gives one
            // item. For example, 3 foods give a count of 4.
            override fun getSupportItemCount(): Int {
                var foodSize = 0

                viewHolderBundle.multiList?.run {
                    foodSize = this.size
                }

                return foodSize + getItemFooterCount()
            }

            override fun getSupportItemViewType(position: Int): Int {
                return when {
                    position < getItemHeaderCount() -> ITEM_FOOD_ADD
                    // With no header and 3 foods, positions 0 to 2 are foods, and position 3
                    // becomes the nutrition cell because 3 >= 0 + (4 - 1).
                    position >= getItemHeaderCount() + (getSupportItemCount() - getItemFooterCount()) -> ITEM_FOOD_NUTRITION
                    else -> ITEM_FOOD
                }
            }

            // Only food positions carry data, so the extra cell is bound with null.
            override fun getSupportItem(viewType: Int, position: Int): Any? {
                if (viewType == ITEM_FOOD_ADD || viewType == ITEM_FOOD_NUTRITION) {
                    return null
                }

                val index = position - getItemHeaderCount()

                // An index past the end of the list throws here, and the exception becomes a null
                // item.
                return try {
                    viewHolderBundle.multiList?.get(index)
                } catch (e: Exception) {
                    null
                }
            }
        }

        foodAdapter = object : SDKRecyclerViewAdapter(foodArgumentsProvider) {
            // Foods use their uId as the stable id. Positions past the food list get an id above
            // the Int range, and a null uId falls back to the position number.
            override fun getItemId(position: Int): Long {

                // Starts as the position, which is kept when the list or the food at that index is
                // null.
                var itemId = position
                try {
                    if (position >= getItemHeaderCount()) {
                        val index = position - getItemHeaderCount()
                        val food = viewHolderBundle.multiList?.get(index)

                        itemId = food?.uId ?: position
                    }
                } catch (e: Exception) {
                    // With 3 foods, position 3 throws on get(3) and receives 2147483647 + 1 + 3 =
                    // 2147483651, a value no Int uId can equal.
                    return Int.MAX_VALUE.toLong() + 1 + position
                }

                return itemId.toLong()
            }

            override fun onCreateViewHolder(
                viewGroup: ViewGroup,
                viewType: Int
            ): SDKRecyclerViewHolder<*> {
                val foodViewHolder: SDKRecyclerViewHolder<*> = when (viewType) {
                    ITEM_FOOD_ADD -> {
                        ViewHolderFoodAdd(viewGroup)
                    }
                    ITEM_FOOD_NUTRITION -> {
                        ViewHolderFoodNutrition(viewGroup)
                    }
                    else -> {
                        ViewHolderFood(viewGroup)
                    }
                }

                // For any other host, no listener is set on the cells created here.
                if (activity is BaseFoodLensFoodInfoActivity) {
                    foodViewHolder.setListener((activity as BaseFoodLensFoodInfoActivity).recyclerListener)
                }

                return foodViewHolder
            }
        }.apply {
            // Called before the adapter is attached below, because RecyclerView refuses to change
            // stable-id mode once the adapter has observers. With it on, getItemId above decides
            // item identity across notifyDataSetChanged.
            setHasStableIds(true)
        }

        foodRecyclerView.adapter = foodAdapter
    }

}
