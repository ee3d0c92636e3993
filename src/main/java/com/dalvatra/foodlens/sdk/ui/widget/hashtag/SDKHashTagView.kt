package com.dalvatra.foodlens.sdk.ui.widget.hashtag

import com.dalvatra.foodlens.sdk.R

/** The food tags' colours: the food info screen tints the i-th food's tag with entry i modulo the size. */
class SDKHashTagView {
    companion object {
        @JvmStatic
        fun getColorTable(): IntArray = intArrayOf(
            R.color.foodlens_tag_color_1,
            R.color.foodlens_tag_color_2,
            R.color.foodlens_tag_color_3,
            R.color.foodlens_tag_color_4,
            R.color.foodlens_tag_color_5
        )
    }
}
