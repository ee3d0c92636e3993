/*
 * Handles an AppUpdateInfo result by telling the helper's status listener whether an update
 * exists. UPDATE_NOT_AVAILABLE maps to NOT_AVAILABLE_UPDATE and UPDATE_AVAILABLE maps to
 * AVAILABLE_UPDATE; any other availability returns without notifying.
 */
package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.install.model.UpdateAvailability
import timber.log.Timber

internal class CheckInAppUpdateLambda(private val helper: AppUpdateHelper) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        onUpdateInfo(appUpdateInfo)
    }

    private fun onUpdateInfo(info: AppUpdateInfo) {
        // The vararg array has zero or one null element, depending on a decoded value.
        Timber.d("[Update] checkInAppUpdate " + info.updateAvailability(),
            *arrayOfNulls<Any>(if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesFourth(-703801526, 1545478834, -318768741, byteArrayOf(111), false)) > 1) 1 else 0))
        val updateAvailability = info.updateAvailability()
        val function: Function1<AppUpdateHelper.InAppUpdateStatus, Unit>
        val status: AppUpdateHelper.InAppUpdateStatus
        if (updateAvailability != UpdateAvailability.UPDATE_NOT_AVAILABLE) {
            if (updateAvailability != UpdateAvailability.UPDATE_AVAILABLE) {
                return
            }
            Logger.log(StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(), 137275617, -2135837801, false), StringDecoder.decodeTwoIntsBytesThird(-1012867533, 167076271, byteArrayOf(), false))
            // The log above runs even when no listener is set, and a null listener ends the method
            // with no callback.
            function = helper.getUpdateStatusListener() ?: return
            status = AppUpdateHelper.InAppUpdateStatus.AVAILABLE_UPDATE
        } else {
            Logger.log(StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(), 137275617, -2135837801, false), StringDecoder.decodeTwoIntsBytesSecond(1180445882, byteArrayOf(), -1042626824, false))
            function = helper.getUpdateStatusListener() ?: return
            status = AppUpdateHelper.InAppUpdateStatus.NOT_AVAILABLE_UPDATE
        }
        // Only reached after one branch has assigned both function and status.
        function.invoke(status)
    }
}
