/*
 * Binds the food analysis screen: its views are found by id once in the constructor, and the
 * activity variable also drives the close button's click handler. Nothing else is bound, so the
 * update methods stay empty.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrira.android.app.thehealth.R;
import com.galrira.android.app.thehealth.activity.FoodAnalysisActivity;

/** The data binding of activity_food_analysis: its views by id, and the activity variable (the close button calls onClose). */
public class FoodAnalysisBindingImpl extends FoodAnalysisBinding {
    public FoodAnalysisBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0,
                root.findViewById(R.id.ivAnalysis), root.findViewById(R.id.closeImage), root.findViewById(R.id.layoutTop),
                root.findViewById(R.id.progress), root.findViewById(R.id.countText), root.findViewById(R.id.descText),
                root.findViewById(R.id.titleText));
        setRootTag(root);
    }

    @Override
    public void setActivity(FoodAnalysisActivity activity) {
        mActivity = activity;
        // The click is routed to onClose of the current activity. Passing null removes the
        // listener, so it no longer holds the old activity; closeImage must exist in the layout or
        // this call throws.
        closeImage.setOnClickListener(activity == null ? null : activity::onClose);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (!(variable instanceof FoodAnalysisActivity)) return false;
        setActivity((FoodAnalysisActivity) variable);
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    public void invalidateAll() {
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }
}
