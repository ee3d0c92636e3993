/*
 * A no-argument callback that reports a null photo path as a failure for the current item.
 */
package com.galrira.android.app.thehealth.activity

internal class PickImageNullPathCallback(
    private val activity: MainActivity
) : () -> Unit {
    override fun invoke() {
        activity.deviceToWebArray(false, activity.mCurrentItem, "사진 경로 null", null)
    }
}
