/*
 * Base AppCompat activity that sets a layout chosen by the subclass, installs its toolbar as the
 * action bar and keeps one SDKBundle across recreation. onCreate restores that bundle from saved
 * state before setting the layout, then sets the title and up-button state, which both need the
 * toolbar from the layout. supportBundle otherwise falls back to the launching intent, then to an
 * empty SDKBundle. From onStart to onStop the activity is registered with the default uncaught
 * exception handler when that handler is an SDKUncaughtExceptionHandler.
 */
package com.dalvatra.foodlens.sdk.ui.app.activity.base

import android.os.Build
import android.os.Bundle
import android.view.MenuItem
import android.view.View
import androidx.annotation.CallSuper
import androidx.annotation.LayoutRes
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import com.dalvatra.foodlens.sdk.R
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle
import com.dalvatra.foodlens.sdk.ui.widget.handler.SDKUncaughtExceptionHandler

abstract class AbstractToolbarActivity : AppCompatActivity() {

    /**
     * Set by setDisableBackButton; true means the up button is shown and handled, despite the
     * setter's name.
     */
    private var enabledBackButton = false
    private var mSDKBundle: SDKBundle? = null

    @LayoutRes
    protected abstract fun getContentViewId(): Int

    protected open fun getDisableBackButton(): Boolean = false

    protected fun getToolbar() : Toolbar? = findViewById(R.id.toolbar)

    protected val rootView: View
        get() {
            return findViewById<View>(android.R.id.content).rootView
        }

    @CallSuper
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        if (savedInstanceState != null) {
            // Restoring it here means supportBundle skips the intent lookup after recreation.
            mSDKBundle = savedInstanceState.getParcelable("mSDKBundle")
        }
        // The layout must be set before the toolbar calls, because getToolbar looks up
        // R.id.toolbar in it and returns null otherwise.
        setContentView(getContentViewId())
        setToolbarTitle()
        setDisableBackButton(getDisableBackButton())
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            window.decorView.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putParcelable("mSDKBundle", mSDKBundle)
    }

    val supportBundle: SDKBundle
        get() {
            // Lookup order is a Parcelable nested in a Bundle extra, then a direct Parcelable
            // extra, both keyed CONTAINER_SUPPORT_BUNDLE; exceptions from either lookup are
            // swallowed so the next source is tried.
            if (mSDKBundle == null) {
                try {
                    mSDKBundle = intent.getBundleExtra("CONTAINER_SUPPORT_BUNDLE")
                            ?.getParcelable<SDKBundle>("CONTAINER_SUPPORT_BUNDLE")
                } catch (e: Exception) {
                    // Empty
                }
                if (mSDKBundle == null) {
                    try {
                        mSDKBundle = intent.getParcelableExtra("CONTAINER_SUPPORT_BUNDLE")
                    } catch (e: Exception) {
                        // Empty
                    }
                }
                if (mSDKBundle == null) {
                    mSDKBundle = SDKBundle()
                }
            }
            // This cannot be null here, because the last branch assigns a fresh SDKBundle when
            // both lookups fail.
            return mSDKBundle!!
        }

    fun setDisableBackButton(isEnabled: Boolean) {
        enabledBackButton = isEnabled
        setSupportActionBar(getToolbar())
        supportActionBar?.setDisplayHomeAsUpEnabled(isEnabled)
    }

    protected open fun getToolbarTitle(): String? = null

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // When the up button is disabled, the home item is reported as unhandled instead of
            // finishing the activity.
            if (!enabledBackButton) {
                return false
            }
            finish()
            return true
        }
        return super.onOptionsItemSelected(item)
    }

    protected fun setToolbarTitle(enable: Boolean = true) {
        // Passing false clears the title text and also hides the title area.
        getToolbar()?.title = if (enable) getToolbarTitle() else ""
        supportActionBar?.setDisplayShowTitleEnabled(enable)
    }

    override fun onStart() {
        super.onStart()
        // Automatically add the each activity to the uncaughtExceptionHandler.
        (Thread.getDefaultUncaughtExceptionHandler() as? SDKUncaughtExceptionHandler)?.addActivity(this)
    }

    override fun onStop() {
        super.onStop()
        // Automatically remove the each activity from the uncaughtExceptionHandler
        (Thread.getDefaultUncaughtExceptionHandler() as? SDKUncaughtExceptionHandler)?.removeActivity(this)
    }

}
