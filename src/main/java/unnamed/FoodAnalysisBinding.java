/*
 * Abstract data binding for a food analysis screen. It holds the seven views that the layout
 * supplies, plus a bindable FoodAnalysisActivity. The overloads without a component get a default
 * DataBindingComponent from CodeInvoker under OP_DEFAULT_COMPONENT and delegate to the overloads
 * that take a component. Those overloads call ViewDataBinding.inflateInternal or bind, choosing
 * the layout resource by comparing a decoded integer with a fixed threshold. Throwables from the
 * delegating overloads pass out unchanged via rethrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrira.android.app.thehealth.R;
import com.galrira.android.app.thehealth.activity.FoodAnalysisActivity;

public abstract class FoodAnalysisBinding extends ViewDataBinding {
  public final ImageView ivAnalysis;

  public final ImageView closeImage;

  public final ConstraintLayout layoutTop;

  public final ProgressBar progress;

  public final TextView countText;

  public final TextView descText;

  public final TextView titleText;

  /**
   * getActivity reads this field, but nothing in this class assigns it, so it stays null until a
   * setActivity implementation stores a value.
   */
  @Bindable
  public FoodAnalysisActivity mActivity;

  /**
   * _localFieldCount goes straight to ViewDataBinding. The seven views are stored without null
   * checks, so a missing view shows up later as a null field.
   */
  public FoodAnalysisBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView ivAnalysis, ImageView closeImage, ConstraintLayout layoutTop, ProgressBar progress,
      TextView countText, TextView descText, TextView titleText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ivAnalysis = ivAnalysis;
    this.closeImage = closeImage;
    this.layoutTop = layoutTop;
    this.progress = progress;
    this.countText = countText;
    this.descText = descText;
    this.titleText = titleText;
  }

  /**
   * Declared abstract, so the concrete binding decides how the activity is stored and applied.
   */
  public abstract void setActivity(FoodAnalysisActivity activity);

  public FoodAnalysisActivity getActivity() {
    return mActivity;
  }

  public static FoodAnalysisBinding inflate(LayoutInflater inflater,
	  ViewGroup root, boolean attachToRoot) {
    try {
	  // argCount becomes 1 only when the decoded value exceeds 1. The array goes to CodeInvoker,
	  // and the result is cast to DataBindingComponent before being handed to
	  // inflateWithComponent.
	  int argCount = 0;
	  if (Integer.parseInt(StringDecoder.decodeStringC(124477876, -24793351, new byte[]{112}, false)) > 1) {
		  argCount = 1;
	  }

	  return inflateWithComponent(inflater, root, attachToRoot, (DataBindingComponent)CodeInvoker.invokeByCode((Object)null, CodeInvoker.OP_DEFAULT_COMPONENT, new Object[argCount]));
	 } catch (Throwable e) {
		 throw rethrow(e);
	  }
  }

  @Deprecated
  public static FoodAnalysisBinding inflateWithComponent(LayoutInflater inflater,
	  ViewGroup root, boolean attachToRoot, Object bindingComponent) {
    // The three-argument inflate still routes through this deprecated overload. Here the
    // alternative layout is activity_chang_health_care, chosen when the decoded integer does not
    // exceed 2131558429.
    return (FoodAnalysisBinding)ViewDataBinding.<FoodAnalysisBinding>inflateInternal(inflater, Integer.parseInt(StringDecoder.decodeStringD(-1393719921, 663201518, -438023612, -1759296644, new byte[0], false)) > 2131558429 ? R.layout.activity_food_analysis : R.layout.activity_chang_health_care,
      root, attachToRoot, bindingComponent);
  }

  public static FoodAnalysisBinding inflate(LayoutInflater inflater) {
    try {
	  // This uses the same argCount rule as the three-argument inflate, then delegates to the
	  // two-argument overload that takes a component.
	  int argCount = 0;
	  if (Integer.parseInt(StringDecoder.decodeStringC(124477876, -24793351, new byte[]{112}, false)) > 1) {
		  argCount = 1;
	  }

	  return inflate(inflater, (DataBindingComponent)CodeInvoker.invokeByCode((Object)null, CodeInvoker.OP_DEFAULT_COMPONENT, new Object[argCount]));
	 } catch (Throwable e) {
		 throw rethrow(e);
	  }
  }

  @Deprecated
  public static FoodAnalysisBinding inflate(LayoutInflater inflater,
      Object bindingComponent) {
    // The caller gives no root or attach flag here. The root is null, and attachToRoot is true
    // only when the decoded value exceeds 1. The layout falls to activity_intro when the decoded
    // integer exceeds 2131558431.
    return (FoodAnalysisBinding)ViewDataBinding.<FoodAnalysisBinding>inflateInternal(inflater, Integer.parseInt(StringDecoder.decodeStringD(-1393719921, 663201518, -438023612, -1759296644, new byte[0], false)) <= 2131558431 ? R.layout.activity_food_analysis : R.layout.activity_intro, null, Integer.parseInt(StringDecoder.decodeStringC(124477876, -24793351, new byte[]{112}, false)) > 1, bindingComponent);
  }

  public static FoodAnalysisBinding bind(View view) {
    try {
	  // This builds the default component the same way as the inflate overloads before binding an
	  // existing view.
	  int argCount = 0;
	  if (Integer.parseInt(StringDecoder.decodeStringC(124477876, -24793351, new byte[]{112}, false)) > 1) {
		  argCount = 1;
	  }

	  return bind(view, (DataBindingComponent)CodeInvoker.invokeByCode((Object)null, CodeInvoker.OP_DEFAULT_COMPONENT, new Object[argCount]));
	 } catch (Throwable e) {
		 throw rethrow(e);
	  }
  }

  @Deprecated
  public static FoodAnalysisBinding bind(View view,
      Object bindingComponent) {
    // Calls the inherited ViewDataBinding.bind with the component first. The layout is chosen with
    // the same decoded value and the same 2131558431 threshold as the two-argument inflate.
    return (FoodAnalysisBinding)bind(bindingComponent, view, Integer.parseInt(StringDecoder.decodeStringD(-1393719921, 663201518, -438023612, -1759296644, new byte[0], false)) <= 2131558431 ? R.layout.activity_food_analysis : R.layout.activity_intro);
  }

  /**
   * Rethrows any Throwable unchanged; the generic cast is erased, so checked exceptions are not
   * wrapped.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
  }
}
