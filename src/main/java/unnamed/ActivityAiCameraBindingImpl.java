/*
 * Wraps the inflated camera screen. The constructor looks each view up by id once and hands them
 * all to the superclass, and the activity is kept as the only variable. No expressions are bound,
 * so the binding lifecycle methods do nothing.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrira.android.app.thehealth.R;
import com.galrira.android.app.thehealth.activity.AiCameraActivity;

/** The data binding of activity_ai_camera: its views by id, and the activity variable. */
public class ActivityAiCameraBindingImpl extends ActivityAiCameraBinding {
    public ActivityAiCameraBindingImpl(DataBindingComponent component, View root) {
        // The arguments are positional, so their order must match the superclass constructor. An
        // id missing from the layout yields null for that view.
        super(component, root, 0,
                root.findViewById(R.id.cameraView), root.findViewById(R.id.capturePreview),
                root.findViewById(R.id.ivCapture), root.findViewById(R.id.ivClose), root.findViewById(R.id.ivClose2),
                root.findViewById(R.id.ivFlash), root.findViewById(R.id.ivPhoto), root.findViewById(R.id.ivReCapture),
                root.findViewById(R.id.layoutBottom), root.findViewById(R.id.layoutButton),
                root.findViewById(R.id.layoutTop), root.findViewById(R.id.layoutTop2), root.findViewById(R.id.preview),
                root.findViewById(R.id.tvDes), root.findViewById(R.id.tvDes2), root.findViewById(R.id.tvDalvaTra),
                root.findViewById(R.id.tvPhotoUse));
        setRootTag(root);
    }

    @Override
    public void setActivity(AiCameraActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The variable id is not checked: any AiCameraActivity is accepted. Null or another type
        // returns false and leaves the current activity in place.
        if (!(variable instanceof AiCameraActivity)) return false;
        setActivity((AiCameraActivity) variable);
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
