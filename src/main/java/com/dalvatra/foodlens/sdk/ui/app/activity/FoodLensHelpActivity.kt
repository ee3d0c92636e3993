/*
 * Shows a swipeable pager of help images with a dot indicator and a close button. Pages come from
 * the support bundle's resource IDs first, then from its URLs. If that yields nothing, a built-in
 * string array of URLs is used instead. A page whose ID is Int.MAX_VALUE is URL-based, and Glide
 * loads whichever source the page carries into its ImageView.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.activity.base.AbstractToolbarActivity
import me.relex.circleindicator.CircleIndicator

/**
 * SDK Help Activity
 */
class FoodLensHelpActivity : AbstractToolbarActivity() {
    private val viewpager by lazy { findViewById<ViewPager>(R.id.vp_help) }
    private val indicator by lazy { findViewById<CircleIndicator>(R.id.indicator) }

    private lateinit var adapter: HelpAdapter

    override fun getContentViewId(): Int = R.layout.foodlens_activity_help

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        val res = mutableListOf<HelpItem>()
        supportBundle.dataBundle?.let {
            if(!it.helpResList.isNullOrEmpty()){
                for (r in it.helpResList!!) {
                    res.add(HelpItem(r))
                }
            }
            if(!it.helpUrlList.isNullOrEmpty()) {
                for (r in it.helpUrlList!!) {
                    res.add(HelpItem(Int.MAX_VALUE, r))
                }
            }
        }

        // The built-in list is used only when the bundle gave no pages, including when dataBundle
        // is null.
        if (res.isEmpty()) {
            resources?.getStringArray(R.array.foodlens_help_list)?.forEach {
                res.add(HelpItem(Int.MAX_VALUE, it))
            }
        }

        adapter = HelpAdapter(res)
        viewpager.adapter = adapter
        indicator.setViewPager(viewpager)

        findViewById<View>(R.id.btn_close).setOnClickListener { finish() }
    }

    /**
     * Int.MAX_VALUE in resId marks a URL page, so a real resource ID with that value would be
     * treated as one.
     */
    private inner class HelpItem(val resId: Int, val url: String? = null)

    private inner class HelpAdapter(private val ids: List<HelpItem>?) : PagerAdapter() {
        /**
         * instantiateItem returns the inflated view itself as the page key, so comparing identity
         * is enough.
         */
        override fun isViewFromObject(view: View, `object`: Any): Boolean = view === `object`

        override fun destroyItem(container: ViewGroup, position: Int, obj: Any) {
            container.removeView(obj as View)
        }

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val inflater =
                getSystemService(Context.LAYOUT_INFLATER_SERVICE) as? LayoutInflater
                    ?: throw NullPointerException("null cannot be cast to non-null type android.view.LayoutInflater")

            val view = inflater.inflate(R.layout.foodlens_item_help, container, false)
            val iv = view.findViewById<View>(R.id.iv_photo) as? ImageView
                ?: throw NullPointerException("null cannot be cast to non-null type android.widget.ImageView")

            // A URL page with a null or empty URL keeps an empty ImageView.
            ids?.let {
                if(it[position].resId != Int.MAX_VALUE) {
                    Glide.with(view).load(it[position].resId).into(iv)
                } else {
                    if(!it[position].url.isNullOrEmpty()) {
                        Glide.with(view).load(it[position].url).into(iv)
                    }
                }
            }

            // The page is added to the container here and removed again in destroyItem.
            container.addView(view)
            return view
        }

        override fun getCount(): Int = ids?.size ?: 0
    }

}
