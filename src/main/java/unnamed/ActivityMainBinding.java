/*
 * Binds the main screen's layout to its view references and to a MainActivity variable through
 * Android data binding. The static inflate and bind methods first get a binding component by
 * dispatching CodeInvoker.componentCode. They then pass it to the deprecated inflateWithComponent
 * or bindWithComponent, which call ViewDataBinding to build the concrete subclass. Which layout
 * resource is used is picked at run time by comparing an integer parsed from a decoded string
 * against a fixed bound. Anything thrown along the way, checked or not, leaves the public methods
 * unchanged through rethrow.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrira.android.app.thehealth.R;
import com.galrira.android.app.thehealth.activity.MainActivity;

public abstract class ActivityMainBinding extends ViewDataBinding {
  public final ConstraintLayout layoutHeader;

  public final CoordinatorLayout layoutMain;

  public final LinearLayout layoutToastPopup;

  public final ProgressBar pbProgress;

  public final RelativeLayout rlProgress;

  public final RelativeLayout rlSubContainer;

  public final RelativeLayout rootView;

  public final TextView title;

  public final TextView tvProgress;

  public final WebView webView;

  @Bindable
  public MainActivity mActivity;

  /**
   * Stores each view reference once, after the superclass has received the component, root view
   * and local field count; the fields are final, so they cannot be swapped after binding.
   */
  public ActivityMainBinding(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout layoutHeader,
      CoordinatorLayout layoutMain, LinearLayout layoutToastPopup, ProgressBar pbProgress,
      RelativeLayout rlProgress, RelativeLayout rlSubContainer, RelativeLayout rootView,
      TextView title, TextView tvProgress, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.layoutHeader = layoutHeader;
    this.layoutMain = layoutMain;
    this.layoutToastPopup = layoutToastPopup;
    this.pbProgress = pbProgress;
    this.rlProgress = rlProgress;
    this.rlSubContainer = rlSubContainer;
    this.rootView = rootView;
    this.title = title;
    this.tvProgress = tvProgress;
    this.webView = webView;
  }

  /**
   * Left abstract so the concrete subclass decides how mActivity is stored; getActivity only
   * returns whatever is currently held in that field.
   */
  public abstract void setActivity(MainActivity activity);

  public MainActivity getActivity() {
    return mActivity;
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    try {
      // The component comes from dispatching componentCode with no target. The argument array is
      // either empty or holds one null slot, depending on whether the parsed decoded value is at
      // most 1. The result is cast to DataBindingComponent, so any other type ends in a
      // ClassCastException that is rethrown.
      return inflateWithComponent(inflater, root, attachToRoot, (DataBindingComponent) CodeInvoker.invokeByCode(null, CodeInvoker.componentCode,
          new Object[Integer.parseInt(StringDecoder.decode(-983535829, -1222050669, -1713659826, new byte[] {-66}, 1042633019, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static ActivityMainBinding inflate(LayoutInflater inflater) {
    try {
      return inflateWithComponent(inflater, (DataBindingComponent) CodeInvoker.invokeByCode(null, CodeInvoker.componentCode,
          new Object[Integer.parseInt(StringDecoder.decode(-983535829, -1222050669, -1713659826, new byte[] {-66}, 1042633019, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  public static ActivityMainBinding inflateWithComponent(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // The layout id is the main layout when the parsed value is at most the bound, and the motion
    // layout otherwise; inflateInternal then returns the binding for whichever one was inflated.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, Integer.parseInt(StringDecoder.decode(1207672189, 1460595955, -1900155462, -232846914, new byte[] {}, false)) <= 2131558433 ? R.layout.activity_main : R.layout.activity_motion, root, attachToRoot, component);
  }

  @Deprecated
  public static ActivityMainBinding inflateWithComponent(LayoutInflater inflater,
      Object component) {
    // Unlike the three-argument form, this passes no parent and compares against a different
    // bound, with the intro layout as the alternative. It also takes the attach flag from a second
    // parsed value rather than from a caller argument.
    return (ActivityMainBinding) ViewDataBinding.inflateInternal(inflater, Integer.parseInt(StringDecoder.decode(1207672189, 1460595955, -1900155462, -232846914, new byte[] {}, false)) > 2131558431 ? R.layout.activity_main : R.layout.activity_intro, null, Integer.parseInt(StringDecoder.decode(-983535829, -1222050669, -1713659826, new byte[] {-66}, 1042633019, false)) > 1, component);
  }

  /**
   * Wraps a view that is already inflated instead of inflating one, using the same component
   * lookup as inflate.
   */
  public static ActivityMainBinding bind(View view) {
    try {
      return bindWithComponent(view, (DataBindingComponent) CodeInvoker.invokeByCode(null, CodeInvoker.componentCode,
          new Object[Integer.parseInt(StringDecoder.decode(-983535829, -1222050669, -1713659826, new byte[] {-66}, 1042633019, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  public static ActivityMainBinding bindWithComponent(View view, Object component) {
    return (ActivityMainBinding) ViewDataBinding.bind(component, view, Integer.parseInt(StringDecoder.decode(1207672189, 1460595955, -1900155462, -232846914, new byte[] {}, false)) <= 2131558433 ? R.layout.activity_main : R.layout.activity_motion);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // Because T is erased, the cast is never checked, so a checked exception escapes without a
    // throws clause; callers write throw rethrow(...) only so the compiler sees the method end.
    throw (T) thrown;
  }
}
