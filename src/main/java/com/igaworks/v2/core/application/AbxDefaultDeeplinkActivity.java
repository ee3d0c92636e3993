/*
 * Reports an incoming deeplink to SelveDexRm when the activity is created and on every new intent.
 * On resume it reads the redirect target and a forward flag from this activity's manifest
 * meta-data, then starts the redirect activity. When forwarding, that activity gets a copy of the
 * intent whose data has been converted with the app key. If the redirect fails, the app's launch
 * activity is started instead, and this activity always finishes itself.
 */
package com.igaworks.v2.core.application;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.BaseBundle;
import android.os.Bundle;

import com.igaworks.v2.core.SelveDexRm;

import io.selvedex.sdk.component.AbxLog;
import io.selvedex.sdk.deeplink.DeeplinkConverter;

/**
 * AbxDefaultDeeplinkActivity is a default deeplink activity to receive deeplink
 */
@SuppressWarnings("deprecation")
public class AbxDefaultDeeplinkActivity extends Activity {
    /**
     * Filled only from the "AbxRedirectActivity" meta-data in onResume; without that key it stays
     * empty and the redirect intents name an empty class.
     */
    public String redirectActivityName = "";
    /**
     * Static, so a value read from one instance's meta-data carries over to later instances; it is
     * overwritten only when the "IntentForward" key is present.
     */
    public static boolean intentForward = true;

    @Override
    public final void onCreate(Bundle savedInstanceState){
        super.onCreate(savedInstanceState);
        {
            SelveDexRm.deeplinkEvent(this);
        }
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes deeplinkEvent and the following onResume read the new
        // deeplink rather than the one from onCreate.
        setIntent(intent);
        {
            SelveDexRm.deeplinkEvent(this);
        }
    }

    @Override
    public final void onPause() {
        super.onPause();
    }

    @Override
    public final void onResume() {
        super.onResume();

        AbxLog.d("AbxDefaultDeeplinkActivity onResume()", true);

        try {
            // GET_META_DATA is required; without it metaData is not filled and neither key would
            // be found.
            ActivityInfo activityInfo = getPackageManager().getActivityInfo(getComponentName(), PackageManager.GET_META_DATA);
            if(activityInfo != null) {
                BaseBundle metaData = activityInfo.metaData;
                if(metaData != null && metaData.containsKey("AbxRedirectActivity"))
                    redirectActivityName = String.valueOf(activityInfo.metaData.get("AbxRedirectActivity"));
                if(metaData != null && metaData.containsKey("IntentForward"))
                    intentForward = activityInfo.metaData.getBoolean("IntentForward", true);
            }

            AbxLog.d("RedirectActivity: " + redirectActivityName + " . IntentForward: " + intentForward, true);

            // send intent deeplink
            try {
                if(intentForward) {
                    String igawAppkey = SelveDexRm.getAppKey();
                    Uri uri = getIntent().getData();
                    AbxLog.d("AbxDefaultDeeplinkActivity Deeplink(Original): " + uri, true);

                    // convert the deeplink with the app key
                    uri =  DeeplinkConverter.convert(uri, igawAppkey);
                    // Cloning keeps the original extras and flags; only the data and the target
                    // class are replaced.
                    Intent targetIntent = (Intent) getIntent().clone();
                    targetIntent.setData(uri);
                    targetIntent.setClassName(this, redirectActivityName);
                    AbxLog.d("AbxDefaultDeeplinkActivity Deeplink: " + (targetIntent.getData() != null ? targetIntent.getData().toString() : "null"), true);
                    startActivity(targetIntent);
                } else {
                    Intent targetIntent = new Intent();
                    targetIntent.setClassName(this, redirectActivityName);
                    startActivity(targetIntent);
                }
            }
            catch (Exception e) {
                AbxLog.d("Can not redirect to " + redirectActivityName + ". Launch default activity", true);
                AbxLog.d("AbxDefaultDeeplinkActivity: " + e.getMessage(), true);
                {
                    // CLEAR_TOP with SINGLE_TOP brings an existing launch activity to the front
                    // instead of stacking another copy.
                    Intent packageLaunchIntent = getPackageManager().getLaunchIntentForPackage(getPackageName());
                    packageLaunchIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP |
                            Intent.FLAG_ACTIVITY_SINGLE_TOP);
                    startActivity(packageLaunchIntent);
                }
            }
        } catch (Exception e) {
            AbxLog.e(e, true);
        }
        // Runs after success and after every caught failure, so this activity never stays on
        // screen past onResume.
        finish();
    }
}
