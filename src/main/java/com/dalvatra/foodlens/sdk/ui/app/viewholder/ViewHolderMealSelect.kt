/*
 * Shows a meal question row whose content comes from the holder's shared bundle, not from its
 * item. On refresh it applies the theme colors and builds the question title from the selected
 * food. It then shows or hides the whole row, depending on whether the bundle has a non-empty
 * multi list. Tapping the more button sends an event bundle with the predicted foods other than
 * the searched one.
 */
package com.dalvatra.foodlens.sdk.ui.app.viewholder

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.text.HtmlCompat

import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKHolderBundle
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.util.ColorUtil
import com.dalvatra.foodlens.sdk.ui.util.KoreanUtil
import com.dalvatra.foodlens.sdk.ui.widget.recyclerview.SDKRecyclerViewHolder

/**
 * The Int item type is passed to the base class, but the code here reads only viewHolderBundle and
 * never the bound item.
 */
class ViewHolderMealSelect(viewGroup: ViewGroup) : SDKRecyclerViewHolder<Int>(viewGroup, R.layout.foodlens_viewholder_meal_select) {

    private val textview: TextView by lazy {
        itemView.findViewById<TextView>(R.id.textview_meal_question)
    }

    private val btnMore: View by lazy {
        itemView.findViewById<View>(R.id.btn_more)
    }

    private val textviewMore: TextView by lazy {
        itemView.findViewById<TextView>(R.id.textview_more)
    }

    private val imageviewStar: ImageView by lazy {
        itemView.findViewById<ImageView>(R.id.imageview_star)
    }

    init {
        btnMore.setOnClickListener {
            // Collect every predicted food except the one that was searched for
            val list = mutableListOf<Food>()
            // For example, meals [[rice, kimchi], [rice]] with rice as the searched food give
            // [kimchi]; with no searched name, the comparison is against "", so every food with a
            // non-empty name passes.
            viewHolderBundle?.food2?.predict?.meal?.forEach { meal ->
                meal.foodList
                    ?.filter { food -> (food.foodName != (viewHolderBundle.searchFood?.foodName ?: "")) }
                    ?.forEach { food -> list.add(food) }
            }
            // The tag-more layout id marks what kind of event this is, and the collected foods go
            // out as an ArrayList.
            SDKHolderBundle().apply {
                id = R.layout.foodlens_tag_more
                foodList = ArrayList(list)
            }.also {
                sendEvent(it)
            }
        }
    }

    override fun onRefresh(item: Int?) {
        super.onRefresh(item)
        // Theme colors are applied only when a default theme exists; otherwise the colors from the
        // layout stay.
        viewHolderBundle.defaultWidgetTheme?.run {
            textviewMore.setTextColor(buttonTextColor)
            imageviewStar.setColorFilter(widgetColor)
        }
        val list = mutableListOf<Food>()
        viewHolderBundle?.food2?.predict?.meal?.forEach { meal ->
            meal.foodList
                ?.filter { food -> (food.foodName != (viewHolderBundle.searchFood?.foodName ?: "")) }
                ?.forEach { food -> list.add(food) }
        }
        // The title changes only when a food is selected; otherwise the text from an earlier bind
        // stays in the view.
        viewHolderBundle?.selectFood?.let {
            updateTitle(it)
        }

        // Posting defers the visibility change to a later turn of the main thread's queue;
        // INVISIBLE hides the row but keeps its space.
        itemView?.post {
            itemView.visibility =
                if (viewHolderBundle.multiList?.isNotEmpty() == true) View.VISIBLE else View.INVISIBLE
        }
    }

    private fun updateTitle(food: Food) {
        val foodName = food.foodName
        textview.setText(
            if (food.keyName == "nonefood") {
                context.getString(R.string.foodlens_none_food)
            } else {
                // The question resource is filled with the food name and one of the two particles
                // chosen by KoreanUtil.getJongsung, then parsed as HTML so any markup in the
                // resource renders.
                HtmlCompat.fromHtml(
                    String.format(
                        context.getString(R.string.foodlens_food_question),
                        foodName,
                        KoreanUtil.getJongsung(foodName, "이", "가")
                    ),
                    HtmlCompat.FROM_HTML_MODE_LEGACY
                )
            }
        )

        // The theme's widget color wins; otherwise the default color resource is used; either way
        // ColorUtil.parseColor produces the value put in the font tag.
        val foodMealColor = viewHolderBundle.defaultWidgetTheme?.widgetColor?.let { ColorUtil.parseColor(it) }
            ?: ColorUtil.parseColor(ContextCompat.getColor(context, R.color.foodlens_default_widget_color))

        // Wraps whatever text the view currently shows, so the result depends on the text set
        // before this call.
        textviewMore.setText(
            HtmlCompat.fromHtml(
                "<font color=\"$foodMealColor\">${textviewMore.text}</font>",
                HtmlCompat.FROM_HTML_MODE_LEGACY
            )
        )
    }
}
