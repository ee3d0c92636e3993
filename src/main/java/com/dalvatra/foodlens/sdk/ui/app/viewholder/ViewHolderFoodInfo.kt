/*
 * Binds the list's summary header: meal date, time, meal type and total calories, all read from
 * the shared bundle, not the bound Int. Taps on the meal-type, date and time controls go through
 * sendEvent with each view's id. Visibility and theme colors are set on every refresh, the texts
 * only for a non-null value.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.network.model.MealType
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

class ViewHolderFoodInfo(activity: Activity?, viewGroup: ViewGroup) :
    SDKRecyclerViewHolder<Int?>(viewGroup, R.layout.foodlens_viewholder_food_info) {

    var activity: Activity? = activity

    /**
     * These getters call findViewById on every access instead of caching.
     */
    private val layout_eat_type: View
        get() = itemView.findViewById(R.id.layout_eat_type)

    private val btn_date: View
        get() = itemView.findViewById(R.id.btn_date)

    private val tv_date: TextView?
        get() = itemView.findViewById(R.id.tv_date)

    private val btn_time: View
        get() = itemView.findViewById(R.id.btn_time)

    private val tv_time: TextView?
        get() = itemView.findViewById(R.id.tv_time)

    private val eat_type: TextView
        get() = itemView.findViewById(R.id.eat_type_text)

    private val tv_totalcalorie: TextView
        get() = itemView.findViewById(R.id.tv_totalcalorie)

    init {
        layout_eat_type.setOnClickListener { v: View -> sendEvent(v.id) }
        btn_date.setOnClickListener { v: View -> sendEvent(v.id) }
        btn_time.setOnClickListener { v: View -> sendEvent(v.id) }
    }

    override fun onRefresh(`object`: Int?) {
        super.onRefresh(`object`)
        val bundle = viewHolderBundle
        val theme = bundle.defaultWidgetTheme
        // tv_date and tv_time are asserted non-null here, so the layout must contain them whenever
        // a theme is set.
        if (theme != null) {
            tv_date!!.setTextColor(theme.buttonTextColor)
            tv_time!!.setTextColor(theme.buttonTextColor)
            eat_type.setTextColor(theme.buttonTextColor)
        }
        // Without a date, the date, time and meal-type controls are all hidden.
        btn_date.visibility = if (bundle.date == null) View.GONE else View.VISIBLE
        btn_time.visibility = if (bundle.date == null) View.GONE else View.VISIBLE
        layout_eat_type.visibility = if (bundle.date == null) View.GONE else View.VISIBLE

        if (`object` != null) {
            setViewTime()
            setViewEatType()
            updateNutritionInfo()
        }
    }

    private fun setViewTime() {
        val bundle = viewHolderBundle
        tv_date!!.text = bundle.date?.toString("yyyy.MM.dd")
        tv_time!!.text = bundle.date?.toString("a hh:mm")
    }

    private fun setViewEatType() {
        val bundle = viewHolderBundle
        eat_type.text = getEatType(bundle.eatType)
    }

    // Both snack variants are shown with the generic snack label
    private fun getEatType(eatType: Int): String {
        // Any other value indexes MealType.values() directly, so eatType must be a valid ordinal
        // or this throws.
        return if (eatType == MealType.morning_snack.ordinal || eatType == MealType.afternoon_snack.ordinal)
            MealType.snack.getDisplayName(context)
        else
            MealType.values()[eatType].getDisplayName(context)
    }

    // Sums calories of all real foods (id != -1), scaled by quantity
    private fun updateNutritionInfo() {
        val bundle = viewHolderBundle
        // Example: foods of 120 kcal at quantity 1.5 and 200 kcal at quantity 1 give 180 + 200 =
        // 380; a null list or null nutrition contributes 0.
        var multiListTemp = bundle.multiList.orEmpty()
            .filter { it.id != -1 }
            .map { (it.nutrition?.calories ?: 0f) * it.quantity }
            .sum()
        // Example: a total of 379.6 rounds to 380 and is shown as (380 kcal).
        tv_totalcalorie.text = "(${String.format("${Math.round(multiListTemp)} kcal)")}"
    }
}
