/*
 * View binding for a screen rooted in a ConstraintLayout, holding an animation icon, two images,
 * an inner icon layout and six text views. inflate dispatches the inflater call through
 * CallDispatcher, optionally adds the root to the parent, then calls bind. bind walks the expected
 * children in a fixed order, one dispatched id lookup each. It returns a binding only when all ten
 * lookups succeed, and the first null ends the chain. On failure, the id last tried is turned into
 * its resource name, joined to a decoded prefix and thrown as NullPointerException; all throwables
 * pass through rethrow unchanged.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galrira.android.app.thehealth.R;

/**
 * Instances come only from bind, through the private constructor.
 */
public final class SleepAnalyzeBinding implements ViewBinding {
  @NonNull
  public final ConstraintLayout rootView;

  /**
   * Typed as LottieAnimationView, so the cast in bind throws ClassCastException if the found view
   * is another type.
   */
  @NonNull
  public final LottieAnimationView iconSleep;

  @NonNull
  public final ImageView ivPin;

  @NonNull
  public final ImageView ivWeather;

  @NonNull
  public final ConstraintLayout layoutIcon;

  /**
   * Same object as rootView, since bind passes the root for both.
   */
  @NonNull
  public final ConstraintLayout layoutRoot;

  @NonNull
  public final TextView tvAmpm;

  @NonNull
  public final TextView tvCurrentTemperature;

  @NonNull
  public final TextView tvCurrentTime2;

  @NonNull
  public final TextView tvSiGu;

  @NonNull
  public final TextView tvStepDes;

  @NonNull
  public final TextView tvTemperature;

  /**
   * bind passes the root both as the first argument and as the sixth (layoutRoot).
   */
  private SleepAnalyzeBinding(@NonNull ConstraintLayout rootView,
      @NonNull LottieAnimationView iconSleep, @NonNull ImageView ivPin, @NonNull ImageView ivWeather,
      @NonNull ConstraintLayout layoutIcon, @NonNull ConstraintLayout layoutRoot,
      @NonNull TextView tvAmpm, @NonNull TextView tvCurrentTemperature,
      @NonNull TextView tvCurrentTime2, @NonNull TextView tvSiGu, @NonNull TextView tvStepDes,
      @NonNull TextView tvTemperature) {
    this.rootView = rootView;
    this.iconSleep = iconSleep;
    this.ivPin = ivPin;
    this.ivWeather = ivWeather;
    this.layoutIcon = layoutIcon;
    this.layoutRoot = layoutRoot;
    this.tvAmpm = tvAmpm;
    this.tvCurrentTemperature = tvCurrentTemperature;
    this.tvCurrentTime2 = tvCurrentTime2;
    this.tvSiGu = tvSiGu;
    this.tvStepDes = tvStepDes;
    this.tvTemperature = tvTemperature;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root ConstraintLayout, which is also exposed as layoutRoot.
    return rootView;
  }

  @NonNull
  public static SleepAnalyzeBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent. The attach flag compares a parsed value with 1, the same expression computed as
    // attach inside the three-argument overload.
    return inflate(inflater, null,
        Integer.parseInt(StringDecoder.decode(523391080, 822500363, 458611269, new byte[]{-67}, false)) > 1);
  }

  @NonNull
  public static SleepAnalyzeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    try {
      // Slot for the root in the addView arguments when the parsed value exceeds 1.
      int index = 1;
      // A parsed value at most 2131558617 selects R.layout.sleep_analyze_3; a larger one selects a
      // spinner item layout from another library's resources. A non-numeric decoded string throws
      // NumberFormatException.
      int layoutId = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1749788837,
          -332951803, 793319782, false)) <= 2131558617 ? R.layout.sleep_analyze_3
          : com.facebook.R.layout.support_simple_spinner_dropdown_item;
      boolean attach = Integer.parseInt(StringDecoder.decode(523391080, 822500363, 458611269, new byte[]{-67}, false)) > 1;
      int inflateCode = CallDispatcher.inflateCall;
      // Arguments for inflating the layout: layout id, parent and attach flag.
      Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(-1765424250, 1935560240, new byte[]{}, -563049214,
          false)) <= 4 ? 3 : 4];
      // Slot positions come from parsed comparisons: layoutId goes to 1 or 0, parent to 1 or 0,
      // and attach to 2 or 1.
      inflateArgs[Integer.parseInt(StringDecoder.decode(523391080, 822500363, 458611269, new byte[]{-67}, false)) > 1 ? 1 : 0] = layoutId;
      inflateArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 548779293, 2028556309, 151122082, -565038295, false)) > 0
          ? 1 : 0] = parent;
      inflateArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1293724659, -615982597, 467093192, false)) > 1 ? 2 : 1] = attach;
      // The inflater is the dispatch target, and the returned object is cast to View before
      // binding.
      View root = (View) CallDispatcher.dispatch(inflater, inflateCode, inflateArgs);
      // Only this explicit addView follows attachToParent; the inflate dispatch used the computed
      // attach flag.
      if (attachToParent) {
        int addViewCode = CallDispatcher.addViewCall;
        Object[] addViewArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, 548779293, 2028556309,
            151122082, -565038295, false)) > 0 ? 1 : 0];
        addViewArgs[Integer.parseInt(StringDecoder.decode(523391080, 822500363, 458611269, new byte[]{-67}, false)) <= 1 ? 0 : index] = root;
        CallDispatcher.dispatch(parent, addViewCode, addViewArgs);
      }
      // bind either returns a binding with every view found or throws, so no partial binding
      // escapes.
      return bind(root);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static SleepAnalyzeBinding bind(@NonNull View rootView) {
    try {
      // argCount sizes the icon lookup array only when the parsed value exceeds 3; otherwise the
      // array has two slots.
      int argCount = 3;
      int parsed = Integer.parseInt(StringDecoder.decode(-774637818, 86599778,
          new byte[]{}, false));
      // The default id comes from another SDK's resources and is replaced by R.id.icon_sleep when
      // the parsed value exceeds 2131362227. id carries over between steps so the error path
      // reports the lookup that failed.
      int id = io.selvedex.sdk.R.id.icon_only;
      if (parsed > 2131362227) {
        id = R.id.icon_sleep;
      }
      int findCode = CallDispatcher.findChildViewByIdCall;
      Object[] iconArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1293724659, -615982597, 467093192,
          false)) <= 3 ? 2 : argCount];
      iconArgs[Integer.parseInt(StringDecoder.decode(523391080, 822500363, 458611269, new byte[]{-67}, false)) > 1 ? 1 : 0] = rootView;
      iconArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 548779293, 2028556309, 151122082, -565038295, false)) > 0
          ? 1 : 0] = id;
      // The dispatch target is null, so root and id come from the array. A null result falls
      // through to the error path with the current id.
      LottieAnimationView iconSleep = (LottieAnimationView) (View) CallDispatcher.dispatch(null, findCode, iconArgs);
      if (iconSleep != null) {
        // R.id.iv_pin is used when the parsed value exceeds 2131362264, otherwise R.id.iv_photo.
        if (Integer.parseInt(StringDecoder.decode(-2133975719, 1290965127,
            new byte[]{}, -52824193, false)) > 2131362264) {
          id = R.id.iv_pin;
        } else {
          id = R.id.iv_photo;
        }
        Object[] pinArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1293724659, -615982597,
            467093192, false)) > 1 ? 2 : 1];
        pinArgs[Integer.parseInt(StringDecoder.decode(523391080, 822500363, 458611269, new byte[]{-67}, false)) > 1 ? 1 : 0] = rootView;
        pinArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 548779293, 2028556309, 151122082, -565038295, false))
            > 0 ? 1 : 0] = id;
        ImageView ivPin = (ImageView) (View) CallDispatcher.dispatch(null, findCode, pinArgs);
        if (ivPin != null) {
          // Above 2131362269 the id comes from another library's resources; otherwise it is
          // R.id.iv_weather.
          if (Integer.parseInt(StringDecoder.decode(105989199, -1689560079, -1183266495, 1537489737,
              new byte[]{}, false)) > 2131362269) {
            id = com.dalvatra.foodlens.sdk.R.id.jpeg;
          } else {
            id = R.id.iv_weather;
          }
          Object[] weatherArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{}, -1293724659, -615982597,
              467093192, false)) > 1 ? 2 : 1];
          // Fixed slots 0 and 1 here; the lookups after this build their arrays inline.
          weatherArgs[0] = rootView;
          weatherArgs[1] = id;
          ImageView ivWeather = (ImageView) (View) CallDispatcher.dispatch(null, findCode, weatherArgs);
          if (ivWeather != null) {
            // From here each id is fixed and assigned before its lookup, so a null result reports
            // the right name. For example, if tvSiGu is missing, id still holds R.id.tv_si_gu when
            // the chain falls through.
            id = R.id.layout_icon;
            ConstraintLayout layoutIcon = (ConstraintLayout) (View) CallDispatcher.dispatch(null, findCode,
                new Object[]{rootView, R.id.layout_icon});
            if (layoutIcon != null) {
              // The root itself is cast here, so a root of another type throws ClassCastException
              // only after four lookups have already succeeded.
              ConstraintLayout layoutRoot = (ConstraintLayout) rootView;
              id = R.id.tv_ampm;
              TextView tvAmpm = (TextView) (View) CallDispatcher.dispatch(null, findCode,
                  new Object[]{rootView, R.id.tv_ampm});
              if (tvAmpm != null) {
                id = R.id.tv_current_temperature;
                TextView tvCurrentTemperature = (TextView) (View) CallDispatcher.dispatch(null, findCode,
                    new Object[]{rootView, R.id.tv_current_temperature});
                if (tvCurrentTemperature != null) {
                  id = R.id.tv_current_time_2;
                  TextView tvCurrentTime2 = (TextView) (View) CallDispatcher.dispatch(null, findCode,
                      new Object[]{rootView, R.id.tv_current_time_2});
                  if (tvCurrentTime2 != null) {
                    id = R.id.tv_si_gu;
                    TextView tvSiGu = (TextView) (View) CallDispatcher.dispatch(null, findCode,
                        new Object[]{rootView, R.id.tv_si_gu});
                    if (tvSiGu != null) {
                      id = R.id.tv_step_des;
                      TextView tvStepDes = (TextView) (View) CallDispatcher.dispatch(null, findCode,
                          new Object[]{rootView, R.id.tv_step_des});
                      if (tvStepDes != null) {
                        id = R.id.tv_temperature;
                        TextView tvTemperature = (TextView) (View) CallDispatcher.dispatch(null, findCode,
                            new Object[]{rootView, R.id.tv_temperature});
                        if (tvTemperature != null) {
                          // layoutRoot fills both the rootView and layoutRoot slots.
                          return new SleepAnalyzeBinding(layoutRoot, iconSleep, ivPin, ivWeather, layoutIcon,
                              layoutRoot, tvAmpm, tvCurrentTemperature, tvCurrentTime2, tvSiGu, tvStepDes,
                              tvTemperature);
                        }
                      }
                    }
                  }
                }
              }
            }
          }
        }
      }
      // A required view is missing: build the message from the resource name of its id.
      Object[] nameArgs = {(String) CallDispatcher.dispatch((Resources) CallDispatcher.dispatch(rootView, CallDispatcher.getResourcesCall, new Object[0]),
          CallDispatcher.getResourceNameCall, new Object[]{id})};
      // The failing id's resource name is the argument of a concat dispatch on a decoded prefix,
      // and the result becomes the exception text.
      String message = (String) CallDispatcher.dispatch(StringDecoder.decode(new byte[]{}, 2100785670,
          1123932945, -1239726675, -1752655087, false), CallDispatcher.concatCall, nameArgs);
      throw new NullPointerException(message);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    // T is erased, so the unchecked cast rethrows the throwable with its original type.
    throw (T) thrown;
  }
}
