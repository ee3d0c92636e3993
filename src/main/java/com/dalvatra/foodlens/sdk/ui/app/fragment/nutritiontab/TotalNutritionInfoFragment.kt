/*
 * The tab reuses the detail tab's layout, hiding the food list and writing totals into the same
 * fields. It reads the nutrition list from the host activity's supportBundle, sums each nutrient,
 * and shows grams or milligrams beside a percent. Every value is computed once when the view is
 * created; nothing updates it if the list changes afterwards.
 */
package com.dalvatra.foodlens.sdk.ui.app.fragment.nutritiontab

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.activity.base.AbstractToolbarActivity
import kotlin.math.roundToInt

/*
 * The Total Nutrition Info tab: the sums of every food's nutrition (already scaled by its amount)
 * with the same daily percents as the detail tab.
 */
internal class TotalNutritionInfoFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.foodlens_fragment_detailnutrientinfo, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The shared layout's per-food list has no place in a total.
        view.findViewById<View>(R.id.food_list).visibility = View.GONE
        // When the host is not an AbstractToolbarActivity, or no list was passed, the list is
        // empty and every field shows 0.0 and 0%.
        val list = (activity as? AbstractToolbarActivity)?.supportBundle?.nutritionList ?: arrayListOf()
        // A missing nutrient counts as 0, so one food without sodium still lets the others add up.
        fun sum(value: (com.dalvatra.foodlens.sdk.ui.network.models.Nutrition) -> Float?) = list.map { value(it) ?: 0f }.sum()
        val fat = sum { it.fat }
        val saturatedFat = sum { it.saturatedFat }
        val transFat = sum { it.transFat }
        val cholesterol = sum { it.cholesterol }
        val sodium = sum { it.sodium }
        val carbohydrate = sum { it.carbonHydrate }
        val sugar = sum { it.sugar }
        val protein = sum { it.protein }
        fun text(id: Int, value: String) { view.findViewById<TextView>(id).text = value }
        text(R.id.tv_title_food, getString(R.string.foodlens_total_nutrients_info))
        // String.format uses the default locale, so some devices show a decimal comma.
        text(R.id.tv_surving_value, String.format("%.1fg", sum { it.totalGram }))
        // Math.round on a Float gives an Int, matching %d.
        text(R.id.serving_calorie, String.format("%d", Math.round(sum { it.calories })))
        text(R.id.tv_total_fat_g, String.format("(%.1fg)", fat))
        text(R.id.tv_saturated_fat_g, String.format("(%.1fg)", saturatedFat))
        text(R.id.tv_trans_fat_g, String.format("(%.1fg)", transFat))
        // Cholesterol and sodium are shown in milligrams, the rest in grams.
        text(R.id.tv_chole_g, String.format("(%.1fmg)", cholesterol))
        text(R.id.tv_sodium_g, String.format("(%.1fmg)", sodium))
        text(R.id.tv_carbonhydrate_g, String.format("(%.1fg)", carbohydrate))
        text(R.id.tv_sugar_g, String.format("(%.1fg)", sugar))
        text(R.id.tv_protein_g, String.format("(%.1fg)", protein))
        // roundToInt rounds halves up, so 49.5 gives "50%".
        fun percent(value: Float) = String.format("%d", value.roundToInt()) + "%"
        // Each sum is divided by its line's divisor and scaled to percent. For example, 25 g of
        // fat gives 25 / 50 * 100 = 50, shown as "50%".
        text(R.id.tv_total_fat_value, percent(fat / 50 * 100))
        text(R.id.tv_saturated_fat_value, percent(saturatedFat / 15 * 100))
        text(R.id.tv_trans_fat_value, percent(transFat / 2 * 100))
        text(R.id.tv_chole_value, percent(cholesterol / 300 * 100))
        text(R.id.tv_sodium_value, percent(sodium / 2000 * 100))
        text(R.id.tv_carbon_value, percent(carbohydrate / 328 * 100))
        text(R.id.tv_sugar_value, percent(sugar / 100 * 100))
        text(R.id.tv_protein_value, percent(protein / 55 * 100))
    }
}
