/*
 * Shows one food as a circular image loaded from a file path, or as a placeholder when there is no
 * path, and marks selection with a red border. All instances share companion state: a flag that
 * limits the automatic first-item border to a single bind, and the width used for every border.
 * Binding clears the border width on every row except that one first bind. A tap draws the border
 * on the tapped row and sends the item's id.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.model.MultiNutritionItem
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder
import com.mikhaellopez.circularimageview.CircularImageView

class ViewHolderNutritionItem(viewGroup: ViewGroup) :
    SDKRecyclerViewHolder<MultiNutritionItem>(
        viewGroup,
        R.layout.foodlens_viewholder_multi_nutrition
    ) {
    /**
     * Companion fields belong to the class, so their values outlive any single holder or adapter;
     * once set, firstItem stays true.
     */
    companion object {
        // Shared across holders so only the first item is highlighted once
        var firstItem = false
        /**
         * Used directly as the border width in both onRefresh and the click listener; at 0 no
         * border is visible.
         */
        var displayWidth = 0f
    }

    private val img_multi_food: CircularImageView by lazy {
        itemView.findViewById<CircularImageView>(R.id.img_multi_food)
    }
    private val img_no_pic: CircularImageView by lazy {
        itemView.findViewById<CircularImageView>(R.id.img_no_pic)
    }
    private val layoutNoPic: View by lazy {
        itemView.findViewById<View>(R.id.layout_no_pic)
    }
    private val tv_food_name: TextView by lazy {
        itemView.findViewById<TextView>(R.id.tv_food_name)
    }

    init {
        // Only the tapped row gets a border here; other rows keep theirs until onRefresh sets
        // their width back to 0.
        itemView.setOnClickListener {
            img_multi_food.borderColor = context.resources.getColor(R.color.foodlens_red_800)
            img_no_pic.borderColor = ContextCompat.getColor(context, R.color.foodlens_red_800)
            img_multi_food.borderWidth = displayWidth
            img_no_pic.borderWidth = displayWidth
            sendEvent(item.id)
        }
    }

    override fun onRefresh(item: MultiNutritionItem?) {
        super.onRefresh(item)
        item?.let {
            tv_food_name.text = item.foodName
            val imgUrl = item.imgUrl

            // The color is set on every bind; the width alone decides whether the border shows.
            img_multi_food.borderColor = ContextCompat.getColor(context, R.color.foodlens_red_800)
            img_no_pic.borderColor = ContextCompat.getColor(context, R.color.foodlens_red_800)
            // The first bind of index 0 sets the flag and draws the border; a later rebind of
            // index 0, for example after scrolling, gets width 0 because the flag is already true.
            if (item.index == 0 && !firstItem) {
                firstItem = true
                img_multi_food.borderWidth = displayWidth
                img_no_pic.borderWidth = displayWidth
            } else {
                img_multi_food.borderWidth = 0f
                img_no_pic.borderWidth = 0f
            }
            // A null or empty path shows the placeholder layout and removes the image view from
            // the layout.
            if (imgUrl.isNullOrEmpty()) {
                layoutNoPic.visibility = View.VISIBLE
                img_multi_food.visibility = View.GONE
            } else {
                img_multi_food.visibility = View.VISIBLE
                layoutNoPic.visibility = View.GONE
                // Drawable.createFromPath decodes the file on the calling thread and returns null
                // when the file can't be decoded.
                img_multi_food.setImageDrawable(Drawable.createFromPath(imgUrl))
            }
        }
    }
}
