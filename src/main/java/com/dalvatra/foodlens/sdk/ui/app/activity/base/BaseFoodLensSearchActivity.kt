/*
 * Hosts the food search screen as a tabbed pager of fragments and returns the chosen food to the
 * caller as an activity result. On create, the toolbar is themed from supportBundle. The pager
 * adapter is then built from supportPageInfo, and the TabLayout is bound to the same pager.
 * Subclasses supply custom-food loading, lookup, update, deletion and editing through the abstract
 * methods. finish(food, addType) is the exit path: it sets the result and closes the activity.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity.base

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.fragment.search.CandidateFoodFragment
import com.dalvatra.foodlens.sdk.ui.app.fragment.search.CustomFoodFragment
import com.dalvatra.foodlens.sdk.ui.app.fragment.search.SearchFoodFragment
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.define.Defines
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.util.ColorUtil
import com.dalvatra.foodlens.sdk.ui.widget.SwipeViewPager
import com.google.android.material.tabs.TabLayout

abstract class BaseFoodLensSearchActivity : AbstractToolbarActivity() {

    abstract fun updateCustomFood(nutrition: Nutrition)
    abstract fun deleteCustomFood(foodId: Int)
    abstract fun goFoodEdit(nutrition: Nutrition?, bundle: SDKBundle = SDKBundle())
    abstract fun getCustomFoodList(callback: ((List<Nutrition>) -> Unit))
    abstract fun findCustomFood(foodId: Int, callback: (Nutrition) -> Unit)

    override fun getContentViewId() = R.layout.foodlens_activity_search2

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        initCustomToolbarTheme()

        setToolbarTitle(false)

        // The adapter reads supportPageInfo on every call, so the list is rebuilt each time, and
        // count, titles and fragments all follow the same food2 check.
        findViewById<SwipeViewPager>(R.id.viewpager).run {
            adapter = object : FragmentStatePagerAdapter(
                supportFragmentManager,
                BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT
            ) {
                override fun getItem(position: Int): Fragment {
                    // Creates the page fragment from its class name, with no arguments bundle
                    // attached.
                    return Fragment.instantiate(baseContext, supportPageInfo[position].second.name)
                }

                override fun getCount(): Int {
                    return supportPageInfo.size
                }

                override fun getPageTitle(position: Int): CharSequence {
                    return supportPageInfo[position].first
                }
            }
        }

        // Binding after the adapter is set lets the tabs take their labels from getPageTitle.
        findViewById<TabLayout>(R.id.tabs).setupWithViewPager(findViewById<SwipeViewPager>(R.id.viewpager))
    }

    override fun getDisableBackButton(): Boolean = true

    private fun initCustomToolbarTheme() {

        // Color, height and navigation icon tint are applied only when the bundle carries a
        // toolbar theme; otherwise the toolbar from the layout is used unchanged.
        supportBundle.toolbarTheme?.run {
            getToolbar()?.run {
                setBackgroundColor(backgroundColor)
                val lp = layoutParams.apply { height = toolbarHeight }
                layoutParams = lp
                setSupportActionBar(this)
                ColorUtil.updateDrawableColorFilter(navigationIcon, widgetColor)
            }
        }

        setSupportActionBar(getToolbar())
    }

    fun finish(food: Food?, addType: Defines.FoodAddType) {

        // A null food gives RESULT_CANCELED, and only addType is sent. Otherwise the result is
        // RESULT_OK, with the food and the bundle's foodIndex added.
        val resultCode = if (food == null) Activity.RESULT_CANCELED else Activity.RESULT_OK

        val intent = Intent().apply {
            when (food) {
                null -> {
                }
                else -> {
                    putExtra("food", food)
                    putExtra("food_index", supportBundle.foodIndex)
                }
            }
            putExtra("addType", addType)
        }

        setResult(resultCode, intent)
        finish()
    }

    private val supportPageInfo: List<Pair<String, Class<*>>>
        get() {
            val fragmentClazz = arrayListOf(
                CandidateFoodFragment::class.java,
                SearchFoodFragment::class.java,
                CustomFoodFragment::class.java
            )

            // Titles come from the string array and are paired with the classes by position, so
            // the array must list the tabs in the order Candidate, Search, Custom.
            val title = resources.getStringArray(R.array.foodlens_search_tab).toMutableList()

            // Without food2, the first title and the Candidate fragment are both dropped, which
            // keeps the pairs aligned. For example, three entries become Search and Custom.
            if (supportBundle.food2 == null) {
                title.removeAt(0)
                fragmentClazz.removeAt(0)
            }

            return title.mapIndexed { index, s ->
                Pair(s, fragmentClazz[index])
            }
        }

}
