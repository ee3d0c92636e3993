/*
 * Starts the Play update flow for an AppUpdateInfo only when its availability equals the chosen
 * code. The flow's result goes to the launcher given at construction, not to the helper's
 * launcher.
 */
package unnamed

import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions

internal class StartInAppUpdateLambda(private val helper: AppUpdateHelper, private val activityResultLauncher: ActivityResultLauncher<IntentSenderRequest>
) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        onUpdateInfo(appUpdateInfo)
    }

    private fun onUpdateInfo(info: AppUpdateInfo) {
        // The required code is 2 or 1, picked by a decoded value; these are Play Core's
        // UPDATE_AVAILABLE and UPDATE_NOT_AVAILABLE, and any other value returns without logging.
        if (info.updateAvailability() != (if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesThird(1874085869, 1038581993, byteArrayOf(-125), false)) > 1) 2 else 1)) {
            return
        }
        Logger.log(
            StringDecoder.decodeFourIntsBytesFifth(2004108597, 1142092079, -474307043, 1484662048, byteArrayOf(), false),
            StringDecoder.decodeFourIntsBytesFifth(1649727430, -897808451, -716404007, -1779337058, byteArrayOf(), false)
        )
        // Update type 0 or 1 maps to FLEXIBLE or IMMEDIATE.
        helper.getUpdateManager().startUpdateFlowForResult(
            info,
            activityResultLauncher,
            AppUpdateOptions.newBuilder(
                if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesSecond(-912617956, byteArrayOf(106), 337912071, false)) <= 0) 0 else 1
            )
                .build()
        )
    }
}
