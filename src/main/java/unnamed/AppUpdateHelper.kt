package unnamed

import android.content.Context
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory

/**
 * In-app update through the Play app-update library: asks the store whether an update is available
 * (CheckInAppUpdateLambda), starts its flow (StartInAppUpdateLambda) and, back on the screen, resumes
 * or completes one under way (RecheckInAppUpdateLambda).
 */
class AppUpdateHelper private constructor() {
    enum class InAppUpdateStatus { AVAILABLE_UPDATE, NOT_AVAILABLE_UPDATE }

    internal var updateManager: AppUpdateManager? = null
    private var launcher: ActivityResultLauncher<IntentSenderRequest>? = null
    private var updateStatusListener: ((InAppUpdateStatus) -> Unit)? = null

    fun getUpdateManager(): AppUpdateManager = updateManager!!

    /** The store's update manager for this app, made once. */
    fun getUpdateManager(context: Context): AppUpdateHelper {
        if (updateManager == null) updateManager = AppUpdateManagerFactory.create(context.applicationContext)
        return this
    }

    fun getLauncher(): ActivityResultLauncher<IntentSenderRequest>? = launcher

    fun getUpdateStatusListener(): ((InAppUpdateStatus) -> Unit)? = updateStatusListener

    fun checkInAppUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>, listener: (InAppUpdateStatus) -> Unit) {
        this.launcher = launcher
        updateStatusListener = listener
        getUpdateManager().appUpdateInfo.addOnSuccessListener(CheckInAppUpdateLambda(this))
    }

    fun startUpdate(launcher: ActivityResultLauncher<IntentSenderRequest>) {
        getUpdateManager().appUpdateInfo.addOnSuccessListener(StartInAppUpdateLambda(this, launcher))
    }

    fun recheckInAppUpdate() {
        updateManager?.appUpdateInfo?.addOnSuccessListener(RecheckInAppUpdateLambda(this))
    }

    companion object {
        @JvmStatic
        val helper = AppUpdateHelper()
    }
}
