/*
 * Carries shared binding state for the list rows: view holders read the selection key, meal date
 * and type, food lists and widget theme from one mutable instance rather than from each row item.
 */
package com.dalvatra.foodlens.sdk.ui.app.model.bundle

import com.dalvatra.foodlens.sdk.theme.DefaultWidgetTheme
import com.dalvatra.foodlens.sdk.ui.app.dialog.BottomRecyclerDialog
import com.dalvatra.foodlens.sdk.ui.app.model.FuncPermission
import com.dalvatra.foodlens.sdk.ui.app.model.LocalDate
import com.dalvatra.foodlens.sdk.ui.network.models.Food
import com.dalvatra.foodlens.sdk.ui.network.models.Food2

/**
 * Every property is a var with a default, so an instance can be created empty and filled in later.
 */
class SDKHolderBundle(
    var uId: Int = 0,
    var id: Int = 0,
    var index: Int = 0,
    var eatType: Int = 0,
    var isDeleteMode: Boolean = false,
    var image: String? = null,
    var foodName: String? = null,
    var search: String? = null,
    var predictKey: String? = null,
    var quantity: String? = null,
    var itemData: BottomRecyclerDialog.ItemData<*>? = null,
    var date: LocalDate? = null,
    var food2: Food2? = null,
    var selectFood: Food? = null,
    var searchFood: Food? = null,
    var multiList: ArrayList<Food2>? = null,
    var foodList: ArrayList<Food>? = null,
    var defaultWidgetTheme: DefaultWidgetTheme? = null,
    var funcPermissions: ArrayList<FuncPermission>? = null
)
