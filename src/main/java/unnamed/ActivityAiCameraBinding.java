/*
 * Abstract data-binding class for the camera screen layout. It holds final references to the
 * layout's views and a bindable activity variable, and its static inflate and bind factories
 * create instances. The factories without a component argument first obtain a DataBindingComponent
 * through ComponentDispatcher.dispatch. They then pass it to the overloads that take an Object
 * component. Those overloads call ViewDataBinding.inflateInternal or ViewDataBinding.bind with a
 * layout id chosen by comparing a parsed number against a constant. Any Throwable on the dispatch
 * path is rethrown unchecked through rethrow, so callers see its original type.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.camera.view.PreviewView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.galrira.android.app.thehealth.R;
import com.galrira.android.app.thehealth.activity.AiCameraActivity;

/**
 * Holds only the view references given to its constructor; subclasses supply setActivity.
 */
public abstract class ActivityAiCameraBinding extends ViewDataBinding {
  @NonNull
  public final ConstraintLayout cameraView;

  @NonNull
  public final ConstraintLayout capturePreview;

  @NonNull
  public final ImageView ivCapture;

  @NonNull
  public final ImageView ivClose;

  @NonNull
  public final ImageView ivClose2;

  @NonNull
  public final ImageView ivFlash;

  @NonNull
  public final ImageView ivPhoto;

  @NonNull
  public final TextView ivReCapture;

  @NonNull
  public final ConstraintLayout layoutBottom;

  @NonNull
  public final ConstraintLayout layoutButton;

  @NonNull
  public final ConstraintLayout layoutTop;

  @NonNull
  public final ConstraintLayout layoutTop2;

  @NonNull
  public final PreviewView preview;

  @NonNull
  public final TextView tvDes;

  @NonNull
  public final TextView tvDes2;

  @NonNull
  public final TextView tvDalvaTra;

  @NonNull
  public final TextView tvPhotoUse;

  @Bindable
  public AiCameraActivity mActivity;

  /**
   * _localFieldCount goes to ViewDataBinding unchanged. Each view argument lands in the same-named
   * final field, so callers must pass views in exactly this parameter order.
   */
  public ActivityAiCameraBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ConstraintLayout cameraView, ConstraintLayout capturePreview, ImageView ivCapture,
      ImageView ivClose, ImageView ivClose2, ImageView ivFlash, ImageView ivPhoto,
      TextView ivReCapture, ConstraintLayout layoutBottom, ConstraintLayout layoutButton,
      ConstraintLayout layoutTop, ConstraintLayout layoutTop2, PreviewView preview, TextView tvDes,
      TextView tvDes2, TextView tvDalvaTra, TextView tvPhotoUse) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cameraView = cameraView;
    this.capturePreview = capturePreview;
    this.ivCapture = ivCapture;
    this.ivClose = ivClose;
    this.ivClose2 = ivClose2;
    this.ivFlash = ivFlash;
    this.ivPhoto = ivPhoto;
    this.ivReCapture = ivReCapture;
    this.layoutBottom = layoutBottom;
    this.layoutButton = layoutButton;
    this.layoutTop = layoutTop;
    this.layoutTop2 = layoutTop2;
    this.preview = preview;
    this.tvDes = tvDes;
    this.tvDes2 = tvDes2;
    this.tvDalvaTra = tvDalvaTra;
    this.tvPhotoUse = tvPhotoUse;
  }

  /**
   * Abstract: the concrete binding decides how the activity is stored and which bound expressions
   * it refreshes.
   */
  public abstract void setActivity(@Nullable AiCameraActivity activity);

  @Nullable
  public AiCameraActivity getActivity() {
    return mActivity;
  }

  @NonNull
  public static ActivityAiCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    try {
      // The argument array has length 0 or 1, depending on whether the parsed value is at most 1.
      // The dispatch result is cast to DataBindingComponent before the four-argument overload
      // runs, and a non-numeric decoded string throws NumberFormatException here.
      return inflate(inflater, root, attachToRoot,
          (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.defaultComponentCall,
              new Object[Integer.parseInt(StringDecoder.decode(396392549, -538697977, new byte[]{83}, -601105851,
                  -896525683, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      // rethrow never returns normally; the throw keyword only satisfies the compiler, and the
      // caught Throwable propagates unwrapped.
      throw rethrow(thrown);
    }
  }

  @Deprecated
  @NonNull
  public static ActivityAiCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The layout id is picked by comparing the parsed value with 2131558427: above it gives
    // R.layout.activity_ai_camera, otherwise a layout from another library's resources. The cast
    // throws ClassCastException if the resulting binding is not this type.
    return (ActivityAiCameraBinding) ViewDataBinding.inflateInternal(inflater,
        Integer.parseInt(StringDecoder.decode(1748195161, 1541273396, -60412892,
            new byte[]{}, 806722674, false)) > 2131558427
            ? R.layout.activity_ai_camera : com.facebook.R.layout.abc_tooltip, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAiCameraBinding inflate(@NonNull LayoutInflater inflater) {
    try {
      // Same component lookup as the three-argument inflate, then delegates to the two-argument
      // overload, which inflates without a parent.
      return inflate(inflater,
          (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.defaultComponentCall,
              new Object[Integer.parseInt(StringDecoder.decode(396392549, -538697977, new byte[]{83}, -601105851,
                  -896525683, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  @NonNull
  public static ActivityAiCameraBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is always null. The attach flag is a parsed comparison with 1, and the layout id
    // comes from a comparison with 2131558429 that chooses between two app layouts.
    return (ActivityAiCameraBinding) ViewDataBinding.inflateInternal(inflater,
        Integer.parseInt(StringDecoder.decode(1748195161, 1541273396, -60412892,
            new byte[]{}, 806722674, false)) <= 2131558429
            ? R.layout.activity_ai_camera : R.layout.activity_chang_health_care, null,
        Integer.parseInt(StringDecoder.decode(396392549, -538697977, new byte[]{83}, -601105851, -896525683, false)) > 1,
        component);
  }

  @NonNull
  public static ActivityAiCameraBinding bind(@NonNull View view) {
    try {
      // Wraps an already inflated view instead of inflating one; the component lookup matches the
      // inflate factories.
      return bind(view,
          (DataBindingComponent) ComponentDispatcher.dispatch(null, ComponentDispatcher.defaultComponentCall,
              new Object[Integer.parseInt(StringDecoder.decode(396392549, -538697977, new byte[]{83}, -601105851,
                  -896525683, false)) <= 1 ? 0 : 1]));
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Deprecated
  @NonNull
  public static ActivityAiCameraBinding bind(@NonNull View view, @Nullable Object component) {
    // Uses the same 2131558429 threshold as the two-argument inflate, so both pick the same layout
    // id for a given parsed value.
    return (ActivityAiCameraBinding) ViewDataBinding.bind(component, view,
        Integer.parseInt(StringDecoder.decode(1748195161, 1541273396, -60412892,
            new byte[]{}, 806722674, false)) <= 2131558429
            ? R.layout.activity_ai_camera : R.layout.activity_chang_health_care);
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased at runtime, so the unchecked cast lets the original throwable escape as is. The
    // RuntimeException return type lets callers write throw rethrow(...).
    throw (T) thrown;
  }
}
