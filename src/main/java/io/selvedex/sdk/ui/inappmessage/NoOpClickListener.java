/*
 * Click listener whose onClick does nothing; registering it makes a view swallow taps.
 */
package io.selvedex.sdk.ui.inappmessage;

import android.view.View;

public final class NoOpClickListener implements View.OnClickListener {
    public NoOpClickListener() {
    }

    @Override
    public final void onClick(View v) {

    }
}
