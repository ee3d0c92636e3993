/*
 * Runs the update helper against Play's FakeAppUpdateManager under Robolectric. A check with no
 * update and a check with an update must report NOT_AVAILABLE_UPDATE and then AVAILABLE_UPDATE, in
 * that order. Starting the flow must then show the fake's confirmation dialog, which a rejection
 * closes while the activity stays unfinished.
 */
package unnamed

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.activity.result.contract.ActivityResultContracts
import com.google.android.play.core.appupdate.testing.FakeAppUpdateManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/** In-app update with the Play library's fake store: the check's answer, the update flow, and a declined update. */
@RunWith(RobolectricTestRunner::class)
@Config(application = android.app.Application::class)
class AppUpdateHelperTest {
    @Test
    fun availableUpdateShowsTheFlowAndADeclineLeavesTheAppAsItIs() {
        val activity = Robolectric.buildActivity(ComponentActivity::class.java).setup().get()
        // The empty callback means outcomes are read from the fake's state, not from an activity
        // result.
        val launcher = activity.activityResultRegistry.register("update", ActivityResultContracts.StartIntentSenderForResult()) {}
        val store = FakeAppUpdateManager(activity)
        val helper = AppUpdateHelper.helper
        helper.updateManager = store
        val answers = mutableListOf<AppUpdateHelper.InAppUpdateStatus>()

        store.setUpdateNotAvailable()
        helper.checkInAppUpdate(launcher) { answers += it }
        // The fake's answers reach their listeners on the main looper, so idling it delivers each
        // one before the next step.
        shadowOf(Looper.getMainLooper()).idle()
        // 2 is the version code the fake reports as available.
        store.setUpdateAvailable(2)
        helper.checkInAppUpdate(launcher) { answers += it }
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(AppUpdateHelper.InAppUpdateStatus.NOT_AVAILABLE_UPDATE, AppUpdateHelper.InAppUpdateStatus.AVAILABLE_UPDATE), answers)

        // The update dialog's confirm (SleepAnalyzeActivityUpdateDialogListener)
        helper.getUpdateManager(activity).startUpdate(launcher)
        shadowOf(Looper.getMainLooper()).idle()
        assertTrue(store.isConfirmationDialogVisible)
        store.userRejectsUpdate()
        shadowOf(Looper.getMainLooper()).idle()
        assertFalse(store.isConfirmationDialogVisible)
        assertFalse(activity.isFinishing)
    }
}
