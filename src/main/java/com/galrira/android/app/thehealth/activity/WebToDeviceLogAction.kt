/*
 * A no-argument action whose only effect is logging that mCurrentItem is null.
 */
package com.galrira.android.app.thehealth.activity

import unnamed.Logger

object WebToDeviceLogAction : () -> Unit {
    override fun invoke() {
        Logger.debug("JINSEIL", "mCurrentItem is null")
    }
}
