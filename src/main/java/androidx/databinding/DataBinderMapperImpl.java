/*
 * DataBindingUtil asks this table for a binding by layout id. The single-view lookup tests the
 * four layouts in turn and constructs that layout's binding on the given view. The other three
 * overrides return null or 0 for every input.
 */
package androidx.databinding;

import android.view.View;

import com.galrira.android.app.thehealth.R;

import unnamed.ActivityMainBindingImpl;
import unnamed.ActivityMotionBindingImpl;
import unnamed.ActivityAiCameraBindingImpl;
import unnamed.FoodAnalysisBindingImpl;

/**
 * The layout-to-binding table that Android's Gradle plugin generates for DataBindingUtil (it is in
 * no AAR): each data-binding layout of the app and its binding class.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // The ids are compared in turn, so adding a data-binding layout means adding a line here.
        if (layoutId == R.layout.activity_main) return new ActivityMainBindingImpl(component, view);
        if (layoutId == R.layout.activity_motion) return new ActivityMotionBindingImpl(component, view);
        if (layoutId == R.layout.activity_ai_camera) return new ActivityAiCameraBindingImpl(component, view);
        if (layoutId == R.layout.activity_food_analysis) return new FoodAnalysisBindingImpl(component, view);
        // Any layout outside the four gets no binding.
        return null;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // No tag is resolved to a layout; every tag gives 0.
        return 0;
    }

    @Override
    public String convertBrIdToString(int id) {
        return null;
    }
}
