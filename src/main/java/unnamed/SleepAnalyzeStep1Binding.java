/*
 * Holds typed references to the views of one sleep-analysis step layout and builds them in two
 * stages. inflate turns a layout id into a root view by dispatching inflateCode on the
 * LayoutInflater, optionally adds that root to the parent, and then always passes it to bind. bind
 * looks up the image view and two text views one after another through dispatched child-view
 * searches. It stops at the first view that is missing and names its resource in a
 * NullPointerException. Every throwable from either stage leaves unchanged through rethrow.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrira.android.app.thehealth.R;

public final class SleepAnalyzeStep1Binding implements ViewBinding {
  public final ConstraintLayout rootView;

  public final ImageView ivChargerWifi;

  public final ConstraintLayout root;

  public final TextView tvStep1Detail;

  public final TextView tvStep1Title;

  /**
   * Private, so instances come only from bind; bind passes the same ConstraintLayout as rootView
   * and root, so getRoot and the root field point at one view.
   */
  private SleepAnalyzeStep1Binding(ConstraintLayout rootView,
      ImageView ivChargerWifi, ConstraintLayout root,
      TextView tvStep1Detail, TextView tvStep1Title) {
    this.rootView = rootView;
    this.ivChargerWifi = ivChargerWifi;
    this.root = root;
    this.tvStep1Detail = tvStep1Detail;
    this.tvStep1Title = tvStep1Title;
  }

  @Override
  public ConstraintLayout getRoot() {
    return rootView;
  }

  public static SleepAnalyzeStep1Binding inflate(LayoutInflater inflater) {
    return inflate(inflater, null, Integer.parseInt(StringDecoder.decode(new byte[] {32}, -1704526992, -1733582001, 306896267, 1851156993, false)) > 1);
  }

  public static SleepAnalyzeStep1Binding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    try {
      // The layout id is chosen between the step layout and a library dialog layout by comparing a
      // parsed decoded value with a fixed bound.
      int layoutId = Integer.parseInt(StringDecoder.decode(-1787599002, -1490237034, -1280598397, new byte[] {}, false)) > 2131558614 ? R.layout.sleep_analyze_1 : com.facebook.R.layout.select_dialog_singlechoice_material;
      boolean attach = Integer.parseInt(StringDecoder.decode(new byte[] {32}, -1704526992, -1733582001, 306896267, 1851156993, false)) > 1;
      int inflateCode = CallDispatcher.inflateCode;
      Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[] {-100}, 146440376, -1042646891, false)) > 2 ? 3 : 2];
      // The three inflate arguments, layout id, parent and attach flag, are each placed in a slot
      // picked by its own comparison, so the slots must come out distinct and inside the array.
      inflateArgs[Integer.parseInt(StringDecoder.decode(new byte[] {32}, -1704526992, -1733582001, 306896267, 1851156993, false)) > 1 ? 1 : 0] = layoutId;
      inflateArgs[Integer.parseInt(StringDecoder.decode(-933533423, -1405910465, 1718609960, new byte[] {-79}, -1314642511, false)) > 0 ? 1 : 0] = parent;
      inflateArgs[Integer.parseInt(StringDecoder.decode(-923973889, -690371421, 602178682, new byte[] {88}, 1764345780, false)) <= 1 ? 1 : 2] = attach;
      View root = (View) CallDispatcher.dispatch(inflater, inflateCode, inflateArgs);
      // The dispatched inflate gets its own computed attach flag, while adding the root to parent
      // here is driven only by the caller's attachToParent.
      if (attachToParent) {
        int addViewCode = CallDispatcher.addViewCode;
        Object[] addViewArgs = new Object[Integer.parseInt(StringDecoder.decode(-933533423, -1405910465, 1718609960, new byte[] {-79}, -1314642511, false)) > 0 ? 1 : 0];
        addViewArgs[Integer.parseInt(StringDecoder.decode(new byte[] {32}, -1704526992, -1733582001, 306896267, 1851156993, false)) <= 1 ? 0 : 1] = root;
        CallDispatcher.dispatch(parent, addViewCode, addViewArgs);
      }
      return bind(root);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  public static SleepAnalyzeStep1Binding bind(View rootView) {
    try {
      // The first lookup id starts as iv_capture and becomes iv_charger_wifi only when the parsed
      // value exceeds the bound.
      int parsed = Integer.parseInt(StringDecoder.decode(new byte[] {}, -688564919, 1262266745, 594246039, false));
      int id = R.id.iv_capture;
      if (parsed > 2131362259) {
        id = R.id.iv_charger_wifi;
      }
      int findCode = CallDispatcher.findChildViewByIdCode;
      Object[] ivArgs = new Object[Integer.parseInt(StringDecoder.decode(-923973889, -690371421, 602178682, new byte[] {88}, 1764345780, false)) <= 3 ? 2 : 3];
      ivArgs[Integer.parseInt(StringDecoder.decode(new byte[] {32}, -1704526992, -1733582001, 306896267, 1851156993, false)) > 1 ? 1 : 0] = rootView;
      ivArgs[Integer.parseInt(StringDecoder.decode(-933533423, -1405910465, 1718609960, new byte[] {-79}, -1314642511, false)) > 0 ? 1 : 0] = id;
      ImageView ivChargerWifi = (ImageView) CallDispatcher.dispatch(null, findCode, ivArgs);
      // Each lookup runs only after the previous view was found. id keeps the id of the latest
      // lookup, which is what the error message below names when a view is missing.
      if (ivChargerWifi != null) {
        // The cast assumes the layout root is a ConstraintLayout; any other root ends in a
        // ClassCastException that rethrow passes on.
        ConstraintLayout root = (ConstraintLayout) rootView;

        if (Integer.parseInt(StringDecoder.decode(-800688198, 1181944376, 59939444, -554608614, new byte[] {}, false)) > 2131362774) {
          id = R.id.tv_step1_title;
        } else {
          id = R.id.tv_step1_detail;
        }
        Object[] detailArgs = new Object[Integer.parseInt(StringDecoder.decode(-923973889, -690371421, 602178682, new byte[] {88}, 1764345780, false)) > 1 ? 2 : 1];
        detailArgs[Integer.parseInt(StringDecoder.decode(new byte[] {32}, -1704526992, -1733582001, 306896267, 1851156993, false)) > 1 ? 1 : 0] = rootView;
        detailArgs[Integer.parseInt(StringDecoder.decode(-933533423, -1405910465, 1718609960, new byte[] {-79}, -1314642511, false)) > 0 ? 1 : 0] = id;
        TextView tvStep1Detail = (TextView) CallDispatcher.dispatch(null, findCode, detailArgs);
        if (tvStep1Detail != null) {
          if (Integer.parseInt(StringDecoder.decode(-1553161998, new byte[] {}, -937264375, -6061002, false)) > 2131362773) {
            id = R.id.tv_step1_title;
          } else {
            id = R.id.tv_step1_detail;
          }
          Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decode(-923973889, -690371421, 602178682, new byte[] {88}, 1764345780, false)) > 1 ? 2 : 1];
          // Slots 0 and 1 are written directly, so this array must have length 2 for the view and
          // the id to fit.
          titleArgs[0] = rootView;
          titleArgs[1] = id;
          TextView tvStep1Title = (TextView) CallDispatcher.dispatch(null, findCode, titleArgs);
          if (tvStep1Title != null) {
            return new SleepAnalyzeStep1Binding(root, ivChargerWifi, root,
                tvStep1Detail, tvStep1Title);
          }
        }
      }
      // Missing identifier detected in R.java.
      Object[] concatArgs = {(String) CallDispatcher.dispatch((Resources) CallDispatcher.dispatch(rootView, CallDispatcher.getResourcesCode, new Object[0]),
          CallDispatcher.getResourceNameCode, new Object[] {id})};
      // The message is built by dispatching concat on a decoded prefix with the resource name of
      // the id that failed, which is fetched through getResources and getResourceName.
      String message = (String) CallDispatcher.dispatch(StringDecoder.decode(246832507, new byte[] {}, 365558411, 1857196586, 1072602409, false),
          CallDispatcher.concatCode, concatArgs);
      throw new NullPointerException(message);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Rethrows any throwable without declaring it.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
