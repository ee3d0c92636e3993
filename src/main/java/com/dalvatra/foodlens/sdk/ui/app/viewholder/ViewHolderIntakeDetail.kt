package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.app.Activity
import android.os.Bundle
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.fragment.volumetabs.DetailInputFragment
import com.dalvatra.foodlens.sdk.ui.app.fragment.volumetabs.FoodDataListener
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.widget.OnFragmentEventListener
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

/**
 * The food info screen's amount row: hosts DetailInputFragment, whose changes go to the activity,
 * and hands it the selected food on each refresh.
 */
class ViewHolderIntakeDetail(private val activity: Activity?, parent: ViewGroup) :
    SDKRecyclerViewHolder<Int?>(parent, R.layout.foodlens_viewholder_intake_detail) {

    private var fragment: DetailInputFragment? = null

    override fun onRefresh(item: Int?) {
        super.onRefresh(item)
        val host = activity as? FragmentActivity ?: return
        val food2 = viewHolderBundle?.food2
        val index = viewHolderBundle?.index ?: -1
        val current = fragment
        if (current == null) {
            fragment = DetailInputFragment().apply {
                arguments = Bundle().apply {
                    putParcelable("CONTAINER_SUPPORT_BUNDLE", SDKBundle(foodIndex = index, food2 = food2))
                }
                bundleEventListener = host as? OnFragmentEventListener
            }
            // Committed after this bind, once the row is in the screen's view tree.
            host.supportFragmentManager.beginTransaction().replace(R.id.layout_intake_detail, fragment!!).commitAllowingStateLoss()
        } else {
            (current as FoodDataListener).setData(food2, index)
        }
    }
}
