/*
 * Shows total and detailed nutrition information as two fragment pages, chosen through custom
 * tabs. onCreate applies the optional toolbar theme, builds the tabs with one shared listener, and
 * then attaches the pager adapter. Swiping is blocked, so the pager changes page only when a tab
 * is selected. fragmentStat keeps the last selected tab, so the page and tab can be restored when
 * another screen returns a result.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.FragmentPagerAdapter
import androidx.viewpager.widget.ViewPager
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.activity.base.AbstractToolbarActivity
import com.dalvatra.foodlens.sdk.ui.app.fragment.nutritiontab.DetailNutritionInfoFragment
import com.dalvatra.foodlens.sdk.ui.app.fragment.nutritiontab.TotalNutritionInfoFragment
import com.dalvatra.foodlens.sdk.ui.util.ColorUtil
import com.google.android.material.tabs.TabLayout

internal class FoodLensNutritionInfoActivity : AbstractToolbarActivity() {

    private val viewPager by lazy { findViewById<ViewPager>(R.id.viewPager) }

    private var tabLayout: TabLayout? = null

    /**
     * Index order matches the pager: 0 is the total page and 1 is the detail page.
     */
    private var tab_text =
        intArrayOf(R.string.foodlens_total_nutrients_info, R.string.foodlens_total_nutrients_info_detail)

    private var totalNutritionInfoFragment: TotalNutritionInfoFragment? = null
    private var detailNutritionInfoFragment: DetailNutritionInfoFragment? = null

    /**
     * Position of the last selected or reselected tab, starting at 0.
     */
    private var fragmentStat = 0

    override fun getContentViewId(): Int = R.layout.foodlens_activity_nutrition_detail_new

    override fun getToolbarTitle(): String? = " "

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initCustomToolbarTheme()
        initResource()
        initViewPager()
        getToolbar()?.setNavigationOnClickListener { finish() }
    }


    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // fragmentStat only ever holds a position reported by the tab listener, so getTabAt finds
        // a tab here.
        viewPager.setCurrentItem(fragmentStat, false)
        tabLayout?.getTabAt(fragmentStat)!!.select()
    }

    private fun initCustomToolbarTheme() {
        val toolbar = findViewById<Toolbar>(R.id.toolbar)

        // With a theme, the toolbar's background, height and navigation icon tint are applied.
        // Without one, the toolbar keeps its layout styling.
        supportBundle.toolbarTheme?.apply {
            toolbar.setBackgroundColor(backgroundColor)

            toolbar.layoutParams = toolbar.layoutParams.apply {
                this.height = toolbarHeight
            }
            setSupportActionBar(toolbar)
            ColorUtil.updateDrawableColorFilter(toolbar.navigationIcon, widgetColor)
        }

        setSupportActionBar(toolbar)
    }

    override fun getDisableBackButton(): Boolean = true

    private fun initViewPager() {
        val fragmentAdapter = FragmentAdapter(supportFragmentManager)
        viewPager.adapter = fragmentAdapter
        // Returning true consumes every touch, which blocks swiping between pages.
        viewPager.setOnTouchListener { v, event -> true }
    }

    private fun initResource() {
        tabLayout = findViewById<View>(R.id.tabs) as TabLayout
        var i = 0
        // i is incremented in the condition, so the body runs with i = 1 and then i = 2 and reads
        // tab_text[i - 1]. Only after the second tab (i > 1) is the listener added and tab 0
        // selected, and break then ends the loop, so the listener is registered once.
        while (i++ < tab_text.size) {
            val newTab = tabLayout!!.newTab()
            newTab.setCustomView(R.layout.foodlens_tab_nutrition_item)
            val tabView = newTab.customView!!
            val tv_text = tabView.findViewById<View>(R.id.tv_text) as TextView
            tv_text.setText(tab_text[i - 1])
            tabLayout!!.addTab(newTab)

            if (i > 1) {

                // Selection and reselection both turn the label red, move the pager through
                // onClickTab and store the position.
                tabLayout?.addOnTabSelectedListener(object : TabLayout.BaseOnTabSelectedListener<TabLayout.Tab> {
                    override fun onTabSelected(tab: TabLayout.Tab) {
                        colorChange(tab, true)
                        onClickTab(tab.position)

                        fragmentStat = tab.position

                        when (fragmentStat) {
                            0, 1 -> {
                            }
                            2 -> {
                            }
                            else -> {
                            }
                        }
                    }

                    override fun onTabUnselected(tab: TabLayout.Tab) {
                        colorChange(tab, false)
                    }

                    override fun onTabReselected(tab: TabLayout.Tab) {
                        colorChange(tab, true)
                        onClickTab(tab.position)

                        fragmentStat = tab.position
                        when (fragmentStat) {
                            0, 1 -> {
                            }
                            2 -> {
                            }
                            else -> {
                            }
                        }
                    }

                    // Sets the tab's custom label red when selected and black otherwise.
                    private fun colorChange(tab: TabLayout.Tab?, select: Boolean) {
                        if (tab == null) return

                        val tabView = tab.customView!!
                        val tv_text = tabView.findViewById<View>(R.id.tv_text) as TextView
                        tv_text.setTextColor(
                            resources.getColor(
                                if (select)
                                    R.color.foodlens_red_800
                                else
                                    R.color.foodlens_black
                            )
                        )
                    }
                })

                // first select
                tabLayout!!.getTabAt(0)!!.select()
                // TabLayout selects the first tab it is given, and no listener existed then. This
                // select() therefore reaches the listener as a reselection, which colours tab 0
                // and shows page 0.
                break
            }
        }
    }

    /**
     * Only the visible page's fragment is resumed. getItem runs when the manager has no fragment
     * for a position, and it stores each new instance in the matching field. Any position other
     * than 0 yields the detail page.
     */
    private inner class FragmentAdapter(fragmentManager: FragmentManager) :
        FragmentPagerAdapter(fragmentManager, BEHAVIOR_RESUME_ONLY_CURRENT_FRAGMENT) {

        override fun getItem(position: Int): Fragment {
            return when (position) {
                0 -> {
                    totalNutritionInfoFragment = TotalNutritionInfoFragment()
                    totalNutritionInfoFragment!!
                }
                else -> {
                    detailNutritionInfoFragment = DetailNutritionInfoFragment()
                    detailNutritionInfoFragment!!
                }
            }
        }

        override fun getCount(): Int = 2
    }

    private fun onClickTab(position: Int) {
        // Only 0 and 1 can arrive from the two tabs, and they map to themselves. Position 2 is
        // ignored, and higher positions move down one, so 3 would become page 2.
        if (position == 2) {
            return
        }

        val changePosition = if (position > 1) position - 1 else position
        viewPager.setCurrentItem(changePosition, false)
    }
}
