package com.dalvatra.foodlens.sdk.ui.widget.crop;

import android.app.Activity;

/**
 * The crop screen's base: a plain Activity (the screen asks for a window without a title before
 * setting its content).
 */
public class MonitoredActivity extends Activity {
}
