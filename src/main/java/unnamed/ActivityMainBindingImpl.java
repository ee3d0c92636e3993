/*
 * Holds the main screen's views, found by id once in the constructor, plus the MainActivity
 * variable. With nothing bound, the update methods are empty and never report pending work.
 */
package unnamed;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import com.galrira.android.app.thehealth.R;
import com.galrira.android.app.thehealth.activity.MainActivity;

/** The data binding of activity_main: its views by id, and the activity variable. */
public class ActivityMainBindingImpl extends ActivityMainBinding {
    public ActivityMainBindingImpl(DataBindingComponent component, View root) {
        super(component, root, 0, root.findViewById(R.id.layoutHeader), root.findViewById(R.id.layoutMain),
                root.findViewById(R.id.layoutToastPopup), root.findViewById(R.id.pbProgress),
                root.findViewById(R.id.rlProgress), root.findViewById(R.id.rlSubContainer),
                root.findViewById(R.id.rootView), root.findViewById(R.id.title),
                root.findViewById(R.id.tvProgress), root.findViewById(R.id.webView));
        // Tags the root view with this binding so the binding can later be fetched from that view.
        setRootTag(root);
    }

    @Override
    public void setActivity(MainActivity activity) {
        mActivity = activity;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Whatever the variable id, only a MainActivity is stored. For null the call returns false
        // rather than clearing the field; setActivity(null) is what clears it.
        if (!(variable instanceof MainActivity)) return false;
        setActivity((MainActivity) variable);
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
