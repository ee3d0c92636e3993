/*
 * This subclass fills in the base screen's hooks. Food search opens the search screen for a
 * result. A custom food is looked up in the local database. Completion and failure both end in
 * finishWithStat, which carries a status and error details back to the caller. On completion, the
 * intake data is stored through UIServiceImpl before the screen finishes.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity

import com.dalvatra.foodlens.sdk.UIServiceStatus
import com.dalvatra.foodlens.sdk.ui.UIServiceImpl
import com.dalvatra.foodlens.sdk.ui.app.activity.base.BaseFoodLensFoodInfoActivity
import com.dalvatra.foodlens.sdk.ui.app.model.ActivityFail
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.dipatcher.intent.SDKIntents
import com.dalvatra.foodlens.sdk.ui.network.models.Food2
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition
import com.dalvatra.foodlens.sdk.ui.util.FoodLensDBManager
import com.dalvatra.foodlens.sdk.ui.util.RecognitionResultUtil

/**
 * The food info screen: the foods of a photo (or of an edited result) with their amounts. Its
 * completion is the result handed back to the UIService's caller.
 */
class FoodLensFoodInfoActivity : BaseFoodLensFoodInfoActivity(), FinishActivityImpl {

    override fun goFoodSearch(requestCode: Int, bundle: SDKBundle) {
        // The request code is handed through, so the search screen's result comes back to this
        // activity under it.
        SDKIntents.goAnyForResult(this, FoodLensSearchActivity::class.java, requestCode, bundle)
    }

    override fun findCustomFood(food2: Food2, callback: (Nutrition?) -> Unit) {
        // The callback runs at once on the calling thread, with null when the database has no food
        // for that id.
        callback(FoodLensDBManager.getFood(this, food2.customId))
    }

    override fun onCompleted() {
        // The image path must be set before the result is built, because createUserSelectedResult
        // reads it from eathistory.
        eathistory.imagefile = supportBundle.imagePath
        UIServiceImpl.setIntakeData(
            RecognitionResultUtil.createUserSelectedResult(supportBundle.serviceMode, eathistory, multiList)
        )
        // Success carries empty error text and code -1.
        finishActivityWithStat(UIServiceStatus.Success, "", -1, "")
    }

    override fun onFailed(fail: ActivityFail) {
        when (fail.type) {
            ActivityFail.Type.CANCEL -> finishActivityWithStat(UIServiceStatus.Cancel, "", -1, "")
            // The server's error type, code and message pass through unchanged.
            ActivityFail.Type.ERROR -> finishActivityWithStat(UIServiceStatus.Error, fail.errorType, fail.code, fail.message)
        }
    }

    override fun finishActivityWithStat(stat: UIServiceStatus, errorType: String?, errorCode: Int, errorMsg: String?) =
        finishWithStat(stat, errorType, errorCode, errorMsg)
}
