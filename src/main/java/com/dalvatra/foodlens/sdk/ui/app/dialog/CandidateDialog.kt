/*
 * Builds a bottom-anchored dialog that lists candidate foods taken from the meals in a Food2
 * value's predict field. It reports either a tapped candidate or a press of the search button
 * through onClick. init sets up the layout, the dismiss handlers and the list once. setData then
 * fills the list and attaches a fresh adapter, and show displays the dialog. The class is marked
 * deprecated.
 */
package com.dalvatra.foodlens.sdk.ui.app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import androidx.recyclerview.widget.DefaultItemAnimator
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.app.viewholder.search.ViewHolderFoodCandidate
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.NonHeaderProvider
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.OnSDKRecyclerViewHolderEventListener
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewAdapter
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

@Deprecated(message = "v2.0.22 ~ ")
internal abstract class CandidateDialog(context: Context) : OnSDKRecyclerViewHolderEventListener {

    /**
     * Backing list for the adapter. setData clears it first, so repeated calls replace the items
     * rather than append to them.
     */
    private val dialogItemList: ArrayList<Food> = ArrayList()
    private val candidateDialog = Dialog(context, R.style.MaterialDialogSheet)

    override fun onRecyclerViewHolderEvent(arguments: SDKHolderBundle?, holder: SDKRecyclerViewHolder<*>) {
        // Row taps report id -1 with the selected food. This sets them apart from the search
        // button, which reports its own view id and a null food.
        arguments?.run { onClick(-1, arguments.selectFood) }
        candidateDialog.dismiss()
    }

    override fun onRecyclerViewHolderEvent(id: Int, holder: SDKRecyclerViewHolder<*>) {}

    /**
     * Runs after the property initializers above, so candidateDialog already exists here.
     */
    init {
        candidateDialog.run {
            setContentView(R.layout.foodlens_dialog_candidates)
            setCancelable(true)
            window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
            window!!.setGravity(Gravity.BOTTOM)

            val list_view = findViewById<RecyclerView>(R.id.list_view)
            findViewById<View>(R.id.btn_close).setOnClickListener { candidateDialog.dismiss() }
            findViewById<View>(R.id.tag_container).setOnClickListener { candidateDialog.dismiss() }
            findViewById<View>(R.id.btn_search).setOnClickListener {
                onClick(it.id, null)
                candidateDialog.dismiss()
            }

            list_view.setHasFixedSize(true)
            list_view.itemAnimator = DefaultItemAnimator()
            // A grid with one column gives a plain vertical list.
            list_view.layoutManager = GridLayoutManager(context, 1).apply {
                this.orientation = GridLayoutManager.VERTICAL
            }
        }
    }

    fun setData(food2: Food2): Dialog {

        dialogItemList.clear()

        // Meals and foods whose keyName is nonefood are skipped. Every kept food then has its
        // keyName overwritten with its meal's keyName, which changes the Food objects inside
        // food2. Example: a meal holding food A and a nonefood entry adds only A, which now
        // carries the meal's keyName.
        food2.predict?.meal?.forEach { meal ->
            val emoji = meal.keyName

            if (emoji != "nonefood") {
                meal.foodList?.let { foods ->
                    ArrayList<Food>().apply {
                        foods.forEach { food ->
                            if (food.keyName != "nonefood") add(food)
                        }
                        forEach {
                            it.keyName = emoji
                            dialogItemList.add(it)
                        }
                    }
                }
            }
        }

        val provider = NonHeaderProvider(dialogItemList)

        val adapter: SDKRecyclerViewAdapter = object : SDKRecyclerViewAdapter(provider) {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDKRecyclerViewHolder<*> {
                return ViewHolderFoodCandidate(parent).apply { setListener(this@CandidateDialog) }
            }
        }

        val recyclerView = candidateDialog.findViewById<RecyclerView>(R.id.list_view)
        // With the ?. call, a layout that has no list_view still returns the dialog, just with no
        // adapter attached.
        recyclerView?.adapter = adapter

        return candidateDialog
    }

    abstract fun onClick(id: Int, food: Food?)

    fun show() {
        candidateDialog.show()
    }

}
