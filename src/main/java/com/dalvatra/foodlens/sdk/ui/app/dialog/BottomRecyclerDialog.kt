/*
 * Shows a full-window dialog anchored to the bottom that lists items of type T, and reports the
 * tapped item to the subclass through onClick. The dialog is built once at construction from
 * showClose and title. setData must then attach an adapter whose ViewHolderString rows send their
 * events back to this object, and show displays the dialog. Any row event hands that row's item to
 * onClick and then dismisses the dialog.
 */
package com.dalvatra.foodlens.sdk.ui.app.dialog

import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.ViewGroup.LayoutParams.MATCH_PARENT
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.app.viewholder.ViewHolderString
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.NonHeaderProvider
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.OnSDKRecyclerViewHolderEventListener
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewAdapter
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

/**
 * 하단 리사이클러뷰 다이얼로그
 */
abstract class BottomRecyclerDialog<T>(
    context: Context,
    val showClose: Boolean = false,
    val title: CharSequence? = null
) : OnSDKRecyclerViewHolderEventListener {

    /**
     * This initializer reads showClose and title, which works because constructor properties are
     * assigned before class-body initializers run.
     */
    private val dialog: Dialog = Dialog(context, R.style.MaterialDialogSheet).apply {

        setContentView(R.layout.foodlens_dialog_string_recycler)
        setCancelable(true)
        window!!.setLayout(MATCH_PARENT, MATCH_PARENT)
        window!!.setGravity(Gravity.BOTTOM)

        val button_close = findViewById<View>(R.id.button_close)
        val layout_top = findViewById<View>(R.id.layout_top)
        val textview_title = findViewById<TextView>(R.id.textview_title)
        val recyclerView = findViewById<RecyclerView>(R.id.recyclerview)

        findViewById<View>(R.id.button_close).setOnClickListener { this@apply.dismiss() }
        // Tapping the tag_container view also closes the dialog, the same as the close button.
        findViewById<View>(R.id.tag_container).setOnClickListener { this@apply.dismiss() }

        if (!showClose) button_close.visibility = View.GONE

        if (title.isNullOrEmpty()) {
            textview_title.visibility = View.GONE
        } else {
            textview_title.text = title
        }

        // The top bar is removed only when both of its children are hidden, for example when
        // showClose is false and the title is null or empty.
        if (button_close.visibility == View.GONE && textview_title.visibility == View.GONE) {
            layout_top.visibility = View.GONE
        }

        // A staggered grid with one span lays the rows out as a single vertical column.
        recyclerView.layoutManager = StaggeredGridLayoutManager(1, StaggeredGridLayoutManager.VERTICAL)
    }

    @Suppress("UNCHECKED_CAST")
    override fun onRecyclerViewHolderEvent(arguments: SDKHolderBundle?, holder: SDKRecyclerViewHolder<*>) {
        // The cast relies on itemData holding the ItemData<T> that was passed to setData. The
        // dialog closes after any row event, even when arguments is null.
        arguments?.run { onClick(this.itemData as ItemData<T>) }
        dialog.dismiss()
    }

    override fun onRecyclerViewHolderEvent(id: Int, holder: SDKRecyclerViewHolder<*>) {}

    fun setData(itemList: List<ItemData<T>>?) : Dialog? {
        // A null list returns null and leaves the dialog without a new adapter, so callers should
        // check the result before showing it.
        itemList ?: return null

        val recyclerView = dialog.findViewById<RecyclerView>(R.id.recyclerview)

        NonHeaderProvider(itemList).apply {
            recyclerView.adapter = object : SDKRecyclerViewAdapter(this) {
                override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SDKRecyclerViewHolder<*> {
                    return ViewHolderString(parent).apply {
                        setListener(this@BottomRecyclerDialog)
                    }
                }
            }
        }

        return dialog
    }

    fun show() {
        dialog.show()
    }

    abstract fun onClick(item: ItemData<T>)

    /**
     * Represents one row: text is what is displayed, data is handed back through onClick, and
     * selected defaults to false.
     */
    class ItemData<T>(
        val text: CharSequence,
        val data: T,
        val selected: Boolean = false
    )
}
