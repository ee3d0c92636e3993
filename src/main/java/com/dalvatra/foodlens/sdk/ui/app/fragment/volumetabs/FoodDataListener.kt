package com.dalvatra.foodlens.sdk.ui.app.fragment.volumetabs

import com.dalvatra.foodlens.sdk.ui.network.models.Food2

/**
 * 음식 데이터 변경을 알리는 리스너 인터페이스입니다.
 */
interface FoodDataListener {
    /**
     * 음식 데이터가 변경될 때 호출됩니다.
     * @param food2 변경된 음식 데이터
     * @param index 해당 음식의 인덱스
     */
    fun setData(food2: Food2?, index: Int)
}
