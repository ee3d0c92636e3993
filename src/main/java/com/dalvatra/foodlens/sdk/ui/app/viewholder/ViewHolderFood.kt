/*
 * Binds one picked food as a row with a round thumbnail, a name and a delete button. Taps on the
 * row container and the delete button both go through sendEvent with the tapped view's id. Each
 * refresh marks the row selected when the item's uId equals the shared bundle's uId, then shows
 * the photo from a file path or a placeholder.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder
import com.mikhaellopez.circularimageview.CircularImageView

class ViewHolderFood(viewGroup: ViewGroup) :
    SDKRecyclerViewHolder<Food2?>(viewGroup, R.layout.foodlens_viewholder_food) {

    /**
     * Border width in pixels for the selected thumbnail, read from resources once on first use.
     */
    private val displayWidth: Float by lazy {
        context.resources.getDimension(R.dimen.foodlens_view_size_2dip)
    }

    /**
     * Views are looked up lazily and cached after the first access.
     */
    private val img_multi_food: CircularImageView by lazy {
        itemView.findViewById(R.id.img_multi_food)
    }

    private val img_no_pic: CircularImageView by lazy {
        itemView.findViewById(R.id.img_no_pic)
    }

    private val layoutNoPic: View by lazy {
        itemView.findViewById(R.id.layout_no_pic)
    }

    private val buttonDelete: ImageView by lazy {
        itemView.findViewById(R.id.button_delete)
    }

    private val tv_food_name: TextView by lazy {
        itemView.findViewById(R.id.tv_food_name)
    }

    init {
        itemView.apply {
            findViewById<View>(R.id.layout_container).setOnClickListener { v: View ->
                this@ViewHolderFood.sendEvent(
                    v.id
                )
            }
            buttonDelete.setOnClickListener { v: View ->
                this@ViewHolderFood.sendEvent(
                    v.id
                )
            }
        }
    }

    override fun onRefresh(`object`: Food2?) {
        super.onRefresh(`object`)
        if (`object` != null) {
            tv_food_name.text = `object`.foodName
            val uri = `object`.imgUrl

            // Both thumbnails always get the red border color, so the width set below alone
            // decides whether the ring shows.
            img_multi_food.borderColor = ContextCompat.getColor(
                context,
                R.color.foodlens_red_800
            )
            img_no_pic.borderColor = ContextCompat.getColor(
                getContext(),
                R.color.foodlens_red_800
            )

            // The item whose uId matches the bundle is shown as selected
            if (`object`.getuId() == viewHolderBundle.uId) {
                img_multi_food.borderWidth = displayWidth
                img_no_pic.borderWidth = displayWidth
                buttonDelete.visibility = View.VISIBLE
                tv_food_name.isSelected = true
            } else {
                img_multi_food.borderWidth = 0f
                img_no_pic.borderWidth = 0f
                buttonDelete.visibility = View.GONE
                tv_food_name.isSelected = false
            }

            // Reads the selection flag set just above, so this must stay after that branch.
            tv_food_name.setTextColor(
                if (tv_food_name.isSelected) ContextCompat.getColor(
                    getContext(),
                    R.color.foodlens_red_800
                ) else ContextCompat.getColor(getContext(), R.color.foodlens_text_222)
            )

            // A null or empty path shows the placeholder; otherwise the value is loaded as a local
            // file path.
            if (uri.isNullOrEmpty()) {
                layoutNoPic.visibility = View.VISIBLE
                img_multi_food.visibility = View.GONE
            } else {
                img_multi_food.visibility = View.VISIBLE
                layoutNoPic.visibility = View.GONE
                val bitmap = Drawable.createFromPath(uri)
                img_multi_food.setImageDrawable(bitmap)
            }
        }
        // Posted so the relayout happens after this binding pass and picks up the visibility
        // changes; it runs even for a null item.
        itemView.post { itemView.requestLayout() }
    }
}
