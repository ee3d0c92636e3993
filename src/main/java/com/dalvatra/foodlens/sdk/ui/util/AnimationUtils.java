/*
 * Slides a view out of or into place over 300 ms by animating its vertical offset by its own
 * height together with its alpha. slideDown hides the view and then restores its alpha and offset,
 * so a later slideUp starts from a normal state. slideUp makes the view visible but transparent
 * and waits for a measured height before animating.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class AnimationUtils {

    public static void slideDown(final View view, final Animator.AnimatorListener listener) {

        view.animate().setDuration(300).translationY(view.getHeight())
                .alpha(0.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        // GONE is set before alpha and offset are reset, so the reset is never
                        // seen; the caller's listener receives only onAnimationEnd, with a null
                        // animator.
                        view.setVisibility(View.GONE);
                        view.setAlpha(1.0f);
                        view.setTranslationY(0);

                        if (listener != null) {
                            listener.onAnimationEnd(null);
                        }
                    }
                });

    }

    public static void slideUp(final View view) {

        view.setVisibility(View.VISIBLE);
        view.setAlpha(0.0f);

        // Start the animation
        if(view.getHeight() > 0) {
            slideUpNow(view);
        } else {
            // Wait until the view has been laid out and has a height
            view.post(new Runnable() {
                @Override
                public void run() {
                    slideUpNow(view);
                }
            });
        }
    }

    private static void slideUpNow(final View view) {

        // Places the view one full height below its resting place, then animates to offset 0 and
        // full opacity.
        view.setTranslationY(view.getHeight());
        view.animate().setDuration(300).translationY(0).alpha(1.0f).setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        view.setVisibility(View.VISIBLE);
                        view.setAlpha(1.0f);
                    }
                });

    }

}
