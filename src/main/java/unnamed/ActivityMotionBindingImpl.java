/*
 * Binds the motion screen. The constructor resolves every view of the layout by id in one pass and
 * passes them on to the superclass, which keeps them; the MotionActivity is the single variable.
 * Nothing is observed or computed from expressions, so invalidation, execution and the pending
 * check have no work. All screen updates happen through the views directly.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrira.android.app.thehealth.R;
import com.galrira.android.app.thehealth.activity.MotionActivity;

/** The data binding of activity_motion: its views by id, and the activity variable. */
public class ActivityMotionBindingImpl extends ActivityMotionBinding {
    public ActivityMotionBindingImpl(DataBindingComponent component, View root) {
        // Each argument fills the superclass parameter at the same position, so adding, removing
        // or reordering a view here needs the same change there. Swapping two views of one type
        // would compile yet bind the wrong widget. A view whose id is absent from the layout
        // arrives as null.
        super(component, root, 0,
                root.findViewById(R.id.contentRePlayImage), root.findViewById(R.id.leftContentPlayImage),
                root.findViewById(R.id.resultImage), root.findViewById(R.id.bottomLayout),
                root.findViewById(R.id.exerciseTitleLayout), root.findViewById(R.id.contentLayout),
                root.findViewById(R.id.countLayout), root.findViewById(R.id.countPauseLayout),
                root.findViewById(R.id.onBodyingLayout), root.findViewById(R.id.plankLayout),
                root.findViewById(R.id.resultLayout), root.findViewById(R.id.resultButtonAreaLayout),
                root.findViewById(R.id.resultLoadingLayout), root.findViewById(R.id.setLayout),
                root.findViewById(R.id.setPauseLayout), root.findViewById(R.id.videoLayout),
                root.findViewById(R.id.setProgressBar), root.findViewById(R.id.setPauseProgressBar),
                root.findViewById(R.id.totalTimeProgressBar), root.findViewById(R.id.pauseVideoPlayer),
                root.findViewById(R.id.videoPlayer), root.findViewById(R.id.containerLayout),
                root.findViewById(R.id.leftButtonAreaLayout), root.findViewById(R.id.leftPlayLayout),
                root.findViewById(R.id.loadingLayout), root.findViewById(R.id.msgLayout),
                root.findViewById(R.id.nextButtonAreaLayout), root.findViewById(R.id.onBodyingContainer),
                root.findViewById(R.id.pauseSetProgressLayout), root.findViewById(R.id.restLayout),
                root.findViewById(R.id.resultAreaLayout), root.findViewById(R.id.setProgressLayout),
                root.findViewById(R.id.subContainerLayout), root.findViewById(R.id.titleLayout),
                root.findViewById(R.id.totalTimeLayout), root.findViewById(R.id.countText),
                root.findViewById(R.id.countPauseText), root.findViewById(R.id.holdingText),
                root.findViewById(R.id.leftEndText), root.findViewById(R.id.leftExerciseTitleText),
                root.findViewById(R.id.leftSkipText), root.findViewById(R.id.loadingBodyText),
                root.findViewById(R.id.msgText), root.findViewById(R.id.nextEndText),
                root.findViewById(R.id.nextSkipText), root.findViewById(R.id.nextTimeText),
                root.findViewById(R.id.onBodyingText), root.findViewById(R.id.onBodyingMovSkipText),
                root.findViewById(R.id.onBodyingMsgText), root.findViewById(R.id.onBodyingSkipText),
                root.findViewById(R.id.plankTimeText), root.findViewById(R.id.restCountText),
                root.findViewById(R.id.restMsgText), root.findViewById(R.id.resultEndText),
                root.findViewById(R.id.resultSkipText), root.findViewById(R.id.setText),
                root.findViewById(R.id.setPauseText), root.findViewById(R.id.setTimeText),
                root.findViewById(R.id.setTimePauseText), root.findViewById(R.id.setTotalText),
                root.findViewById(R.id.setTotalPauseText), root.findViewById(R.id.titleText),
                root.findViewById(R.id.totalTimeText), root.findViewById(R.id.centerView1),
                root.findViewById(R.id.centerView2), root.findViewById(R.id.centerView3),
                root.findViewById(R.id.centerView4), root.findViewById(R.id.centerView5),
                root.findViewById(R.id.pauseDimView), root.findViewById(R.id.setDimView),
                root.findViewById(R.id.webClickView), root.findViewById(R.id.webView));
        // Stores this binding as the root's tag, after all views are found, so the binding can be
        // recovered from the root view.
        setRootTag(root);
    }

    @Override
    public void setActivity(MotionActivity activity) {
        // Only stores the reference; no view or listener is updated, so the change shows nowhere
        // until code reads it.
        mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The id is ignored, so this returns true for any MotionActivity. Null or any other object
        // returns false without changing the stored one.
        if (!(variable instanceof MotionActivity)) return false;
        setActivity((MotionActivity) variable);
        return true;
    }

    /**
     * No observable field is registered, so no change ever requires a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Empty because there are no binding expressions to evaluate.
     */
    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    /**
     * Always false: since nothing is ever invalidated, there is never an update waiting.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
