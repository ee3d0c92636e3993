package com.dalvatra.foodlens.sdk.ui.app.fragment.volumetabs

import com.dalvatra.foodlens.sdk.ui.app.fragment.common.BaseFragment
import com.dalvatra.foodlens.sdk.ui.network.models.Food2

/**
 * The photo-correction amount input; the food info screen only names it as change type 0, and no
 * screen shows it.
 */
class SmartInputFragment : BaseFragment(), FoodDataListener {
    override fun setData(food2: Food2?, index: Int) {
    }
}
