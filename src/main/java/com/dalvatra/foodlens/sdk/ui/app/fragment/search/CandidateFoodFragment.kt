/*
 * Lists the candidate foods from the prediction stored in the host activity's bundle, one per row.
 * When the view is created, the meal food lists are flattened into one list and every entry keyed
 * "nonefood" is dropped. Each row holder reports back to this fragment. On a non-null selection,
 * the fragment finishes the search activity with the chosen food, tagged as a predicted addition.
 */
package com.dalvatra.foodlens.sdk.ui.app.fragment.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.activity.base.AbstractToolbarActivity
import com.dalvatra.foodlens.sdk.ui.app.activity.base.BaseFoodLensSearchActivity
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.app.viewholder.search.ViewHolderFoodCandidate
import com.dalvatra.foodlens.sdk.ui.define.Defines
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.NonHeaderProvider
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.OnSDKRecyclerViewHolderEventListener
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewAdapter
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder


class CandidateFoodFragment : Fragment(), OnSDKRecyclerViewHolderEventListener {
    /**
     * Looked up on every access through requireView, so it throws if it is used while the fragment
     * has no view.
     */
    private val recyclerview: RecyclerView
        get() = requireView().findViewById(R.id.recyclerview)

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.foodlens_fragment_candidate_food, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        recyclerview.setHasFixedSize(true)
        recyclerview.itemAnimator = DefaultItemAnimator()
        recyclerview.layoutManager = GridLayoutManager(context, 1).apply {
            orientation = RecyclerView.VERTICAL
        }

        // Collect the predicted foods, skipping "nonefood" entries, tagged with their meal's key name
        val flist: MutableList<Food> = mutableListOf()
        val food = supportBundle.food2
        if (food != null) {
            val meals = food.predict?.meal
            meals?.forEach {
                val keyName = it.keyName
                if (keyName != "nonefood") {
                    val foodList =
                        it.foodList?.filter { food -> food.keyName != "nonefood" }
                    foodList?.forEach { food2 ->
                        food2.keyName = keyName
                        flist.add(food2)
                    }
                }
            }
        }

        // The list is built only here, so any later change to the bundle is not shown until the
        // view is created again.
        recyclerview.adapter = object :
            SDKRecyclerViewAdapter(NonHeaderProvider(flist)) {
            override fun onCreateViewHolder(
                parent: ViewGroup,
                viewType: Int
            ): SDKRecyclerViewHolder<*> {
                return ViewHolderFoodCandidate(parent).also { vh ->
                    vh.setListener(this@CandidateFoodFragment)
                }
            }
        }
    }

    /**
     * Events that carry only an id are ignored.
     */
    override fun onRecyclerViewHolderEvent(id: Int, holder: SDKRecyclerViewHolder<*>) {
    }

    override fun onRecyclerViewHolderEvent(arguments: SDKHolderBundle?, holder: SDKRecyclerViewHolder<*>) {
        // Nothing happens if arguments is null or the host is not a BaseFoodLensSearchActivity.
        if (arguments != null && activity is BaseFoodLensSearchActivity) {
            (activity as BaseFoodLensSearchActivity).finish(
                arguments.selectFood,
                Defines.FoodAddType.PREDICT
            )
        }
    }

    /**
     * Read from the host activity on every access. If the host is not an AbstractToolbarActivity,
     * or its bundle is null, a new empty SDKBundle is returned instead.
     */
    private val supportBundle: SDKBundle
        get() = if (activity is AbstractToolbarActivity) {
            (activity as AbstractToolbarActivity).supportBundle ?: SDKBundle()
        } else {
            SDKBundle()
        }
}
