/*
 * Holds typed references to the views of the motion exercise screen and a bindable MotionActivity,
 * and offers static factories that build or attach the binding through the Android data binding
 * base class. The inflate and bind overloads without a component get one from BindingDispatcher
 * and forward it to the deprecated overloads that take a component. Those overloads pick a layout
 * resource and call ViewDataBinding.inflateInternal or ViewDataBinding.bind. A concrete subclass
 * supplies setActivity and passes the views to the constructor in declaration order. Failures
 * inside the non-deprecated factories leave through rethrow unchanged.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.google.android.exoplayer2.ui.PlayerView;
import com.galrira.android.app.thehealth.R;
import com.galrira.android.app.thehealth.activity.MotionActivity;
import com.galrira.android.app.thehealth.view.CircleProgressBar;

/**
 * Abstract, so a subclass must implement setActivity; the static inflate and bind factories below
 * return instances typed as this class.
 */
public abstract class ActivityMotionBinding extends ViewDataBinding {
    /**
     * The view fields are public and final: the constructor sets each one once from the argument
     * of the same name, and callers read views through them without looking up ids.
     */
    public final ImageView contentRePlayImage;
    public final ImageView leftContentPlayImage;
    public final ImageView resultImage;
    public final ConstraintLayout bottomLayout;

    public final LinearLayout exerciseTitleLayout;
    public final LinearLayout contentLayout;
    public final LinearLayout countLayout;
    public final LinearLayout countPauseLayout;
    public final LinearLayout onBodyingLayout;
    public final LinearLayout plankLayout;
    public final LinearLayout resultLayout;
    public final LinearLayout resultButtonAreaLayout;
    public final LinearLayout resultLoadingLayout;
    public final LinearLayout setLayout;
    public final LinearLayout setPauseLayout;
    public final RelativeLayout videoLayout;
    public final CircleProgressBar setProgressBar;
    public final CircleProgressBar setPauseProgressBar;
    public final CircleProgressBar totalTimeProgressBar;
    public final PlayerView pauseVideoPlayer;
    public final PlayerView videoPlayer;
    public final RelativeLayout containerLayout;
    public final RelativeLayout leftButtonAreaLayout;
    public final RelativeLayout leftPlayLayout;
    public final RelativeLayout loadingLayout;
    public final RelativeLayout msgLayout;
    public final ConstraintLayout nextButtonAreaLayout;
    public final RelativeLayout onBodyingContainer;
    public final RelativeLayout pauseSetProgressLayout;
    public final RelativeLayout restLayout;
    public final RelativeLayout resultAreaLayout;
    public final RelativeLayout setProgressLayout;
    public final RelativeLayout subContainerLayout;
    public final RelativeLayout titleLayout;
    public final RelativeLayout totalTimeLayout;
    public final TextView countText;
    public final TextView countPauseText;
    public final TextView holdingText;
    public final TextView leftEndText;
    public final TextView leftExerciseTitleText;
    public final TextView leftSkipText;
    public final TextView loadingBodyText;
    public final TextView msgText;
    public final TextView nextEndText;
    public final TextView nextSkipText;
    public final TextView nextTimeText;
    public final TextView onBodyingText;
    public final TextView onBodyingMovSkipText;
    public final TextView onBodyingMsgText;
    public final TextView onBodyingSkipText;
    public final TextView plankTimeText;
    public final TextView restCountText;
    public final TextView restMsgText;
    public final TextView resultEndText;
    public final TextView resultSkipText;
    public final TextView setText;
    public final TextView setPauseText;
    public final TextView setTimeText;
    public final TextView setTimePauseText;
    public final TextView setTotalText;
    public final TextView setTotalPauseText;
    public final TextView titleText;
    public final TextView totalTimeText;
    public final View centerView1;
    public final View centerView2;
    public final View centerView3;
    public final View centerView4;
    public final View centerView5;
    public final View pauseDimView;
    public final View setDimView;
    public final View webClickView;
    public final WebView webView;

    /**
     * getActivity reads this field and setActivity is the setter a subclass implements; because
     * the field is public, writing it directly skips that setter.
     */
    @Bindable
    public MotionActivity mActivity;

    /**
     * Arguments are positional and many share a type, such as the 28 TextViews, so a caller that
     * swaps two of the same type still compiles but leaves those fields pointing at the wrong
     * views.
     */
    public ActivityMotionBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView contentRePlayImage, ImageView leftContentPlayImage, ImageView resultImage, ConstraintLayout bottomLayout, LinearLayout exerciseTitleLayout, LinearLayout contentLayout, LinearLayout countLayout, LinearLayout countPauseLayout, LinearLayout onBodyingLayout, LinearLayout plankLayout, LinearLayout resultLayout, LinearLayout resultButtonAreaLayout, LinearLayout resultLoadingLayout, LinearLayout setLayout, LinearLayout setPauseLayout, RelativeLayout videoLayout, CircleProgressBar setProgressBar, CircleProgressBar setPauseProgressBar, CircleProgressBar totalTimeProgressBar, PlayerView pauseVideoPlayer, PlayerView videoPlayer, RelativeLayout containerLayout, RelativeLayout leftButtonAreaLayout, RelativeLayout leftPlayLayout, RelativeLayout loadingLayout, RelativeLayout msgLayout, ConstraintLayout nextButtonAreaLayout, RelativeLayout onBodyingContainer, RelativeLayout pauseSetProgressLayout, RelativeLayout restLayout, RelativeLayout resultAreaLayout, RelativeLayout setProgressLayout, RelativeLayout subContainerLayout, RelativeLayout titleLayout, RelativeLayout totalTimeLayout, TextView countText, TextView countPauseText, TextView holdingText, TextView leftEndText, TextView leftExerciseTitleText, TextView leftSkipText, TextView loadingBodyText, TextView msgText, TextView nextEndText, TextView nextSkipText, TextView nextTimeText, TextView onBodyingText, TextView onBodyingMovSkipText, TextView onBodyingMsgText, TextView onBodyingSkipText, TextView plankTimeText, TextView restCountText, TextView restMsgText, TextView resultEndText, TextView resultSkipText, TextView setText, TextView setPauseText, TextView setTimeText, TextView setTimePauseText, TextView setTotalText, TextView setTotalPauseText, TextView titleText, TextView totalTimeText, View centerView1, View centerView2, View centerView3, View centerView4, View centerView5, View pauseDimView, View setDimView, View webClickView,
                                 WebView webView) {
        // The base class keeps the binding component and root view, and _localFieldCount sets how
        // many observable local fields it tracks; Java requires this call before the field
        // assignments.
        super(_bindingComponent, _root, _localFieldCount);
        this.contentRePlayImage = contentRePlayImage;
        this.leftContentPlayImage = leftContentPlayImage;
        this.resultImage = resultImage;
        this.bottomLayout = bottomLayout;
        this.exerciseTitleLayout = exerciseTitleLayout;
        this.contentLayout = contentLayout;
        this.countLayout = countLayout;
        this.countPauseLayout = countPauseLayout;
        this.onBodyingLayout = onBodyingLayout;
        this.plankLayout = plankLayout;
        this.resultLayout = resultLayout;
        this.resultButtonAreaLayout = resultButtonAreaLayout;
        this.resultLoadingLayout = resultLoadingLayout;
        this.setLayout = setLayout;
        this.setPauseLayout = setPauseLayout;
        this.videoLayout = videoLayout;
        this.setProgressBar = setProgressBar;
        this.setPauseProgressBar = setPauseProgressBar;
        this.totalTimeProgressBar = totalTimeProgressBar;
        this.pauseVideoPlayer = pauseVideoPlayer;
        this.videoPlayer = videoPlayer;
        this.containerLayout = containerLayout;
        this.leftButtonAreaLayout = leftButtonAreaLayout;
        this.leftPlayLayout = leftPlayLayout;
        this.loadingLayout = loadingLayout;
        this.msgLayout = msgLayout;
        this.nextButtonAreaLayout = nextButtonAreaLayout;
        this.onBodyingContainer = onBodyingContainer;
        this.pauseSetProgressLayout = pauseSetProgressLayout;
        this.restLayout = restLayout;
        this.resultAreaLayout = resultAreaLayout;
        this.setProgressLayout = setProgressLayout;
        this.subContainerLayout = subContainerLayout;
        this.titleLayout = titleLayout;
        this.totalTimeLayout = totalTimeLayout;
        this.countText = countText;
        this.countPauseText = countPauseText;
        this.holdingText = holdingText;
        this.leftEndText = leftEndText;
        this.leftExerciseTitleText = leftExerciseTitleText;
        this.leftSkipText = leftSkipText;
        this.loadingBodyText = loadingBodyText;
        this.msgText = msgText;
        this.nextEndText = nextEndText;
        this.nextSkipText = nextSkipText;
        this.nextTimeText = nextTimeText;
        this.onBodyingText = onBodyingText;
        this.onBodyingMovSkipText = onBodyingMovSkipText;
        this.onBodyingMsgText = onBodyingMsgText;
        this.onBodyingSkipText = onBodyingSkipText;
        this.plankTimeText = plankTimeText;
        this.restCountText = restCountText;
        this.restMsgText = restMsgText;
        this.resultEndText = resultEndText;
        this.resultSkipText = resultSkipText;
        this.setText = setText;
        this.setPauseText = setPauseText;
        this.setTimeText = setTimeText;
        this.setTimePauseText = setTimePauseText;
        this.setTotalText = setTotalText;
        this.setTotalPauseText = setTotalPauseText;
        this.titleText = titleText;
        this.totalTimeText = totalTimeText;
        this.centerView1 = centerView1;
        this.centerView2 = centerView2;
        this.centerView3 = centerView3;
        this.centerView4 = centerView4;
        this.centerView5 = centerView5;
        this.pauseDimView = pauseDimView;
        this.setDimView = setDimView;
        this.webClickView = webClickView;
        this.webView = webView;
    }

    public abstract void setActivity(MotionActivity activity);

    public MotionActivity getActivity() {
        return mActivity;
    }

    /**
     * Gets a component by calling BindingDispatcher.dispatch with the GET_DEFAULT_COMPONENT
     * selector, casts it to DataBindingComponent and delegates to the four-argument overload. The
     * argument array has length 0 when the parsed value is at most 1 and length 1 otherwise; with
     * length 1, its single slot is null.
     */
    public static ActivityMotionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        try {
            return inflate(inflater, root, attachToRoot,
                    (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoKey(900493368, new byte[]{49}, 1975688263, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            // Any failure, including NumberFormatException from parseInt or ClassCastException
            // from the component cast, leaves through rethrow unchanged rather than wrapped.
            throw rethrow(throwable);
        }
    }

    @Deprecated
    public static ActivityMotionBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // If the parsed number exceeds 2131558432 the activity_motion layout is inflated,
        // otherwise activity_main; root and attachToRoot pass through unchanged. This overload has
        // no try block, so a parse failure propagates directly.
        return ViewDataBinding.<ActivityMotionBinding>inflateInternal(inflater, Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, 1820278538, 1878168220, 907583905, false)) > 2131558432 ? R.layout.activity_motion : R.layout.activity_main, root, attachToRoot, component);
    }

    /**
     * Gets the component the same way as the three-argument inflate, but forwards to the overload
     * that inflates with no parent.
     */
    public static ActivityMotionBinding inflate(LayoutInflater inflater) {
        try {
            return inflate(inflater,
                    (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoKey(900493368, new byte[]{49}, 1975688263, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Deprecated
    public static ActivityMotionBinding inflate(LayoutInflater inflater, Object component) {
        // Picks activity_motion when the parsed number is at most 2131558434, otherwise
        // activity_sleep_analyze. The parent is always null, and attachToRoot is true only when
        // the second parsed value exceeds 1; for example, a value of 1 gives false.
        return ViewDataBinding.<ActivityMotionBinding>inflateInternal(inflater, Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, 1820278538, 1878168220, 907583905, false)) <= 2131558434 ? R.layout.activity_motion : R.layout.activity_sleep_analyze, null, Integer.parseInt(StringDecoder.decodeTwoKey(900493368, new byte[]{49}, 1975688263, false)) > 1, component);
    }

    /**
     * Wraps a view that is already inflated: gets the component the same way as inflate, then
     * passes the view and the component to the two-argument bind.
     */
    public static ActivityMotionBinding bind(View view) {
        try {
            return bind(view,
                    (DataBindingComponent) BindingDispatcher.dispatch(null, BindingDispatcher.GET_DEFAULT_COMPONENT,
                    new Object[Integer.parseInt(StringDecoder.decodeTwoKey(900493368, new byte[]{49}, 1975688263, false)) <= 1 ? 0 : 1]));
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    @Deprecated
    public static ActivityMotionBinding bind(View view, Object component) {
        // The layout id is chosen by the same test as the deprecated three-argument inflate: above
        // 2131558432 selects activity_motion, otherwise activity_main. The result is cast to this
        // class, so a binding of another type raises ClassCastException.
        return (ActivityMotionBinding) ViewDataBinding.bind(component, view, Integer.parseInt(StringDecoder.decodeBytesFirst(new byte[]{}, 1820278538, 1878168220, 907583905, false)) > 2131558432 ? R.layout.activity_motion : R.layout.activity_main);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to T is unchecked and erased, so the original throwable is thrown as is with no
        // throws clause; the RuntimeException return type only lets callers write throw
        // rethrow(...) so the compiler sees the path end.
        throw (T) thrown;
    }
}
