/*
 * Reacts to a fresh AppUpdateInfo. When availability matches the chosen code, it restarts the
 * update flow through the helper's launcher; otherwise it acts on the install status. A downloaded
 * update is completed, the installed, downloading and installing states are only logged, and any
 * other status is ignored.
 */
package unnamed

import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateOptions
import com.google.android.play.core.install.model.InstallStatus

internal class RecheckInAppUpdateLambda(private val helper: AppUpdateHelper) : (AppUpdateInfo) -> Unit {

    override fun invoke(appUpdateInfo: AppUpdateInfo) {
        onUpdateInfo(appUpdateInfo)
    }

    private fun onUpdateInfo(info: AppUpdateInfo) {
        // The compared code is 3 or 2, picked by a decoded value; in Play Core these are
        // DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS and UPDATE_AVAILABLE.
        if (info.updateAvailability() == (if (Integer.parseInt(StringDecoder.decodeThreeIntsBytesFourth(-1049274809, 2104202148, -1853820059, byteArrayOf(-122), false)) > 2) 3 else 2)) {
            Logger.log(StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(), 562297379, 1841206105, false), StringDecoder.decodeThreeIntsBytesThird(-1258773173, -1038773099, byteArrayOf(), -850221838, false))
            // getLauncher() is asserted non-null, so a helper without a launcher throws
            // NullPointerException here; the update type passed is 0 or 1, which are Play Core's
            // FLEXIBLE and IMMEDIATE.
            helper.getUpdateManager().startUpdateFlowForResult(
                info,
                helper.getLauncher()!!,
                AppUpdateOptions.newBuilder(
                    if (Integer.parseInt(StringDecoder.decodeTwoIntsBytesThird(-39431437, -181882302, byteArrayOf(), false)) <= 0) 0 else 1
                )
                    .build()
            )
        } else when (info.installStatus()) {
            InstallStatus.DOWNLOADED -> {
                Logger.log(
                    StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(), 562297379, 1841206105, false),
                    StringDecoder.decodeFourIntsBytesFourth(-1415696277, 1312793680, 1168373984, byteArrayOf(), 2135490708, false)
                )

                // completeUpdate asks Play to install the already downloaded update, which
                // restarts the app.
                helper.getUpdateManager().completeUpdate()
            }
            InstallStatus.INSTALLED -> Logger.log(StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(), 562297379, 1841206105, false), StringDecoder.decodeTwoIntsBytesThird(958996620, -1039922252, byteArrayOf(), false))
            InstallStatus.DOWNLOADING -> Logger.log(StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(), 562297379, 1841206105, false), StringDecoder.decodeTwoIntsBytesThird(1153704568, 1780198664, byteArrayOf(), false))
            InstallStatus.INSTALLING -> Logger.log(StringDecoder.decodeTwoIntsBytesFirst(byteArrayOf(), 562297379, 1841206105, false), StringDecoder.decodeThreeIntsBytesFirst(byteArrayOf(), 929269453, 828041259, -1503906836, false))
            else -> { }
        }
    }
}
