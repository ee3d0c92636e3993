/*
 * A collapsing toolbar layout that follows its parent AppBarLayout's scroll offset and recolors
 * the toolbar navigation icon and the stored menu item icons. One offset listener is created on
 * the first attach, added to the parent on every attach and removed on detach. Detaching also
 * drops the toolbar and menu references. Callers provide the targets through initToolbar and
 * initMenu and set the colors; a color left unset leaves that icon with its filter cleared.
 * setInvalidateOnTransitionEnd forces one extra layout pass 200 ms after the next layout change.
 */
package com.dalvatra.foodlens.sdk.ui.widget.design

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.annotation.ColorInt
import androidx.appcompat.widget.Toolbar
import androidx.core.view.ViewCompat
import com.dalvatra.foodlens.sdk.ui.util.ColorUtil
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.appbar.CollapsingToolbarLayout
import kotlin.math.abs

class SDKCollapsingToolbarLayout : CollapsingToolbarLayout {

    enum class State {
        EXPANDED,
        COLLAPSED,
        IDLE
    }

    /**
     * Marks a color that has not been set, so refreshToolBar skips it.
     */
    private val UNDEFINED_COLOR = Int.MAX_VALUE

    private var mOnOffsetChangedListener: AppBarLayout.OnOffsetChangedListener? = null
    private var mToolBar: Toolbar? = null

    private var mExpandedNavigationIconColor = UNDEFINED_COLOR
    private var mCollapsedNavigationIconColor = UNDEFINED_COLOR
    private var mExpandedMenuIconColor = UNDEFINED_COLOR
    private var mCollapsedMenuIconColor = UNDEFINED_COLOR

    /**
     * Holds the menu item references taken at the last initMenu call, so a rebuilt menu needs
     * initMenu again.
     */
    private val mItemList = ArrayList<MenuItem>()

    /**
     * Written by the offset listener and read by processSnap.
     */
    private var currentState: State = State.EXPANDED

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr)

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()

        val parent = parent
        if (parent is AppBarLayout) {
            if (mOnOffsetChangedListener == null) {
                // An offset of 0 means EXPANDED, and a magnitude at or beyond totalScrollRange
                // means COLLAPSED, anything else means IDLE. For example, with a range of 300 an
                // offset of -150 gives IDLE.
                mOnOffsetChangedListener = AppBarLayout.OnOffsetChangedListener { appBarLayout, verticalOffset ->
                    currentState =
                        if (verticalOffset == 0) State.EXPANDED
                        else if (abs(verticalOffset) >= appBarLayout.totalScrollRange) State.COLLAPSED
                        else State.IDLE

                    // height + verticalOffset is the height still visible. For example, with a
                    // height of 600, a minimum height of 112 and an offset of -400, 200 is below
                    // 224, so the collapsed colors are applied.
                    if (height + verticalOffset < ViewCompat.getMinimumHeight(this) * 2) {
                        refreshToolBar(true)
                        processSnap(appBarLayout, true)
                    } else {
                        refreshToolBar(false)
                        processSnap(appBarLayout, false)
                    }
                }
            }

            // Runs on every attach, with the same listener instance that onDetachedFromWindow
            // removes.
            parent.addOnOffsetChangedListener(mOnOffsetChangedListener)
        }
    }

    override fun onDetachedFromWindow() {
        val parent = parent
        // Removed before super so the listener stops firing once the view leaves the window.
        if (mOnOffsetChangedListener != null && parent is AppBarLayout) {
            parent.removeOnOffsetChangedListener(mOnOffsetChangedListener)
        }

        super.onDetachedFromWindow()

        try {
            // Releases the toolbar and menu items so a detached view keeps no references to them.
            mToolBar = null
            mItemList.clear()
        } catch (e: Exception) {
        }
    }

    fun initMenu(menu: Menu) {
        mItemList.clear()

        val menuCount = menu.size()
        if (menuCount > 0) {
            for (i in 0 until menuCount) {
                mItemList.add(menu.getItem(i))
            }
        }
    }

    fun initToolbar(toolbar: Toolbar) {
        mToolBar = toolbar
    }

    fun setExpandedNavigationIconColor(@ColorInt expandedNavigationIconColor: Int) {
        mExpandedNavigationIconColor = expandedNavigationIconColor
    }

    fun setCollapsedNavigationIconColor(@ColorInt collapsedNavigationIconColor: Int) {
        mCollapsedNavigationIconColor = collapsedNavigationIconColor
    }

    fun setExpandedMenuIconColor(@ColorInt expandedMenuIconColor: Int) {
        mExpandedMenuIconColor = expandedMenuIconColor
    }

    fun setCollapsedMenuIconColor(@ColorInt collapsedMenuIconColor: Int) {
        mCollapsedMenuIconColor = collapsedMenuIconColor
    }

    /**
     * A null activity registers nothing.
     */
    fun setInvalidateOnTransitionEnd(activity: Activity?) {
        if (activity != null) {
            addOnLayoutChangeListener(object : View.OnLayoutChangeListener {
                override fun onLayoutChange(
                    v: View,
                    left: Int,
                    top: Int,
                    right: Int,
                    bottom: Int,
                    oldLeft: Int,
                    oldTop: Int,
                    oldRight: Int,
                    oldBottom: Int
                ) {
                    // Re-lays the view out with its current bounds 200 ms after the layout change.
                    this@SDKCollapsingToolbarLayout.postDelayed({
                        this@SDKCollapsingToolbarLayout.layout(
                            this@SDKCollapsingToolbarLayout.left,
                            this@SDKCollapsingToolbarLayout.top,
                            this@SDKCollapsingToolbarLayout.right,
                            this@SDKCollapsingToolbarLayout.bottom
                        )
                    }, 200)
                    // Removing itself makes the listener fire only on the first layout change.
                    this@SDKCollapsingToolbarLayout.removeOnLayoutChangeListener(this)
                }
            })
        }
    }

    private var snap = false
    private var runnable: Runnable? = null

    private fun processSnap(appBarLayout: AppBarLayout, isExtend: Boolean) {
        // Cancels any pending delayed expand before deciding again.
        runnable?.run {
            handler.removeCallbacks(runnable)
        }
        runnable = null

        if (!snap) {
            return
        }

        if (currentState == State.IDLE) {
            appBarLayout.setExpanded(!isExtend, true)
            runnable = Runnable {
                appBarLayout.setExpanded(isExtend, true)
            }
            handler.postDelayed(runnable, 500)
        }
    }

    /**
     * Filters are cleared first so an icon whose color is unset ends up unfiltered instead of
     * keeping the previous tint.
     */
    private fun refreshToolBar(isExtend: Boolean) {
        mToolBar?.let {
            it.navigationIcon?.clearColorFilter()
        }

        mItemList.forEach {
            try {
                // Items without an icon throw here and are skipped.
                it.icon.clearColorFilter()
            } catch (e: Exception) {
            }
        }

        mToolBar?.let {
            // A true isExtend means the bar is near its minimum height, so the collapsed color is
            // used.
            if (isExtend && mCollapsedNavigationIconColor != UNDEFINED_COLOR) {
                ColorUtil.updateDrawableColorFilter(it.navigationIcon, mCollapsedNavigationIconColor)
            } else if (!isExtend && mExpandedNavigationIconColor != UNDEFINED_COLOR) {
                ColorUtil.updateDrawableColorFilter(it.navigationIcon, mExpandedNavigationIconColor)
            }
        }

        mItemList.forEach {
            if (isExtend && mCollapsedMenuIconColor != UNDEFINED_COLOR) {
                ColorUtil.updateDrawableColorFilter(it.icon, mCollapsedMenuIconColor)
            } else if (!isExtend && mExpandedMenuIconColor != UNDEFINED_COLOR) {
                ColorUtil.updateDrawableColorFilter(it.icon, mExpandedMenuIconColor)
            }
        }
    }
}
