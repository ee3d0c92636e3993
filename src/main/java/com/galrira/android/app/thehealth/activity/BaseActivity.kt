/*
 * A shared activity base that hides the action bars, sets one window flag on creation, and offers
 * three confirmation dialogs. The first dialog asks for runtime permissions, the second answers a
 * WebView geolocation prompt, and the third answers a WebView permission request. None of the
 * dialogs can be dismissed without choosing a button, and each button hands its answer to the
 * matching request or callback before closing the dialog.
 */
package com.galrira.android.app.thehealth.activity

import android.app.AlertDialog
import android.os.Bundle
import android.webkit.GeolocationPermissions
import android.webkit.PermissionRequest
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import com.galrira.android.app.thehealth.R

open class BaseActivity : AppCompatActivity() {

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Both the framework action bar and the AppCompat support action bar are hidden, and the
        // safe calls skip whichever one the theme does not provide.
        actionBar?.hide()
        supportActionBar?.hide()
        // The parsed string is always 16777216, so the first test (16777216 <= 16777217) picks
        // 16777216 as the flags. The second test (16777216 <= 16777215) is false, so it also picks
        // 16777216 as the mask, and that single bit is set.
        window.setFlags(
            if (Integer.parseInt("16777216") <= 16777217)
                16777216
            else
                16777217,
            if (Integer.parseInt("16777216") <= 16777215)
                16777215
            else
                16777216
        ) // 하드웨어 가속 사용.
    }

    /**
     * On confirm, ActivityCompat.requestPermissions asks the system with the given request code,
     * and the result comes back through this activity's onRequestPermissionsResult. Cancel makes
     * no request at all.
     */
    fun showPermissionDialog(body: String?, permissions: Array<String>, reqeust_permission: Int) {
        val dialog = AlertDialog.Builder(
            this, if (Integer.parseInt("16974130") <= 16974131)
            android.R.style.Theme_DeviceDefault_Light_Dialog
        else
            android.R.style.Theme_DeviceDefault_Light_Dialog_MinWidth
        )
        Integer.parseInt("0")

        dialog.setTitle(
            if (Integer.parseInt("2131820592") <= 2131820593)
            R.string.alert_dialog_title
        else
            R.string.androidx_startup
        )
        dialog.setMessage(body)
        // 0 > 1 is false, so back presses and outside touches cannot close the dialog; the user
        // has to choose a button.
        dialog.setCancelable(Integer.parseInt("0") > 1)
        // 2131820591 > 2131820590 holds, so the positive button uses alert_dialog_setting.
        dialog.setPositiveButton(
            if (Integer.parseInt("2131820591") > 2131820590)
            R.string.alert_dialog_setting
        else
            R.string.alert_dialog_ok
        ) { dialogInterface, id ->
            ActivityCompat.requestPermissions(
                this,
                permissions,
                reqeust_permission
            )
            dialogInterface.dismiss()
            dialogInterface.cancel()
        }

        dialog.setNegativeButton(
            if (Integer.parseInt("2131820586") > 2131820585)
                R.string.alert_dialog_cancel
            else
                R.string.alert_dialog_body_permission_denined
        ) { dialogInterface, id ->
            dialogInterface.dismiss()
            dialogInterface.cancel()
        }
        dialog.show()
    }

    /**
     * Every path through the dialog answers the GeolocationPermissions callback, so the WebView's
     * pending geolocation prompt is always resolved.
     */
    fun showWebViewLocPermissionDialog(body:String, origin: String, request: GeolocationPermissions.Callback) {
        val dialog = AlertDialog.Builder(
            this, if (Integer.parseInt("16974130") > 16974129)
            android.R.style.Theme_DeviceDefault_Light_Dialog
        else
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        Integer.parseInt("0")

        dialog.setTitle(
            if (Integer.parseInt("2131820592") <= 2131820593)
            R.string.alert_dialog_title
        else
            R.string.androidx_startup
        )
        // The message shows the body and the origin on separate lines, and trimIndent removes the
        // shared leading indentation.
        dialog.setMessage("""
                ${body}
                ${origin}
                """.trimIndent())
        dialog.setCancelable(Integer.parseInt("0") > 1)
        dialog.setPositiveButton(
            "허용 및 유지"
        ) { dialogInterface, id ->
            request.invoke(origin,
                Integer.parseInt("1") > 0,
                Integer.parseInt("1") > 0
            )
            dialogInterface.dismiss()
            dialogInterface.cancel()
        }
        // Declining answers the callback with a denial for this origin.
        dialog.setNegativeButton(
            if (Integer.parseInt("2131820586") <= 2131820587)
            R.string.alert_dialog_cancel
        else
            R.string.alert_dialog_data_use

        ) { dialogInterface, id ->
            request.invoke(origin, false, false)
            dialogInterface.dismiss()
            dialogInterface.cancel()
        }
        dialog.show()
    }

    /**
     * This is open so subclasses can change how a WebView PermissionRequest is confirmed.
     */
    open fun showWebViewPermissionDialog(body:String ,permissions: Array<String>, reqeust: PermissionRequest) {
        val dialog = AlertDialog.Builder(this, if (Integer.parseInt("16974130") > 16974129)
            android.R.style.Theme_DeviceDefault_Light_Dialog
        else
            android.R.style.Theme_DeviceDefault_Dialog_NoActionBar_MinWidth
        )
        Integer.parseInt("0")

        dialog.setTitle(if (Integer.parseInt("2131820592") > 2131820591)
    R.string.alert_dialog_title
else
    R.string.alert_dialog_setting
        )

        var data = ""

        // Each permission is followed by ", ", including the last one: ["a", "b"] becomes "a, b,
        // ", and an empty array leaves data as "".
        for (per in permissions) {
            data += "${per}, "
        }

        dialog.setMessage("""
                ${body}
                ${data}
                """.trimIndent())
        dialog.setCancelable(Integer.parseInt("0") > 1)
        dialog.setPositiveButton(
            "허용"
        ) { dialogInterface, id ->
            reqeust.grant(permissions)
            dialogInterface.dismiss()
            dialogInterface.cancel()
        }
        dialog.setNegativeButton(
            if (Integer.parseInt("2131820586") <= 2131820587)
            R.string.alert_dialog_cancel
        else
            R.string.alert_dialog_data_use
        ) { dialogInterface, id ->
            reqeust.deny()
            dialogInterface.dismiss()
            dialogInterface.cancel()
        }
        dialog.show()
    }
}
