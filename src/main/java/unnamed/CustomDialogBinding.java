/*
 * View binding for a dialog layout whose LinearLayout root holds close, message and title views.
 * inflate builds the argument array for an inflater call, runs it through CallDispatcher.dispatch,
 * optionally adds the result to the parent with a second dispatch, and passes the root to bind.
 * bind looks up each child by id in turn and stops at the first null. It then builds a message
 * from the resource name of the id last tried and throws NullPointerException. Every throwable
 * leaves unchanged through rethrow.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galrira.android.app.thehealth.R;

/**
 * Final with a private constructor, so instances come only from bind, which supplies all five
 * views.
 */
public final class CustomDialogBinding implements ViewBinding {
  @NonNull
  public final LinearLayout rootView;

  @NonNull
  public final LinearLayout customDialog;

  @NonNull
  public final AppCompatTextView textViewClose;

  @NonNull
  public final TextView textViewMessage;

  @NonNull
  public final TextView textViewTitle;

  /**
   * bind passes the same LinearLayout as rootView and customDialog, so both fields reference one
   * object.
   */
  private CustomDialogBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout customDialog,
      @NonNull AppCompatTextView textViewClose, @NonNull TextView textViewMessage,
      @NonNull TextView textViewTitle) {
    this.rootView = rootView;
    this.customDialog = customDialog;
    this.textViewClose = textViewClose;
    this.textViewMessage = textViewMessage;
    this.textViewTitle = textViewTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the inflated LinearLayout, which is also customDialog.
    return rootView;
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // The attach flag compares a parsed value with 1, the same expression the three-argument
    // overload uses for its own attach value.
    return inflate(inflater, null,
        Integer.parseInt(StringDecoder.decode(1945884674, new byte[]{110}, 126646103, 1136758440, 1239736511, false)) > 1);
  }

  @NonNull
  public static CustomDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    try {
      // Slot used for the root in the addView argument array when the parsed value exceeds 1.
      int index = 1;
      // Comparing the parsed value with 2131558465 picks R.layout.dialog_message when greater,
      // otherwise a layout from another library's resources.
      int layoutId = Integer.parseInt(StringDecoder.decode(new byte[]{}, 644536647,
          1928681467, 487005481, false)) > 2131558465 ? R.layout.dialog_message
          : com.dalvatra.foodlens.sdk.R.layout.design_text_input_start_icon;
      boolean attach = Integer.parseInt(StringDecoder.decode(1945884674, new byte[]{110}, 126646103, 1136758440, 1239736511,
          false)) > 1;
      // Call code naming the operation that CallDispatcher.dispatch performs on its target; the
      // array below supplies its arguments.
      int inflateCode = CallDispatcher.inflateCall;
      // Arguments for inflating the layout: layout id, parent and attach flag.
      Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(-255016411, new byte[]{-48}, 1438437159, -519278749,
          -1835537944, false)) <= 4 ? 3 : 4];
      // Each slot index is itself chosen by a parsed comparison: layoutId goes to slot 1 or 0,
      // parent to 1 or 0, and attach to 2 or 3.
      inflateArgs[Integer.parseInt(StringDecoder.decode(1945884674, new byte[]{110}, 126646103, 1136758440, 1239736511, false)) > 1
          ? 1 : 0] = layoutId;
      inflateArgs[Integer.parseInt(StringDecoder.decode(880519447, 516878001, -784329955, -671145047, new byte[]{-50}, false)) > 0
          ? 1 : 0] = parent;
      inflateArgs[Integer.parseInt(StringDecoder.decode(new byte[]{123}, 1837518370, -473312064, 626120699, -1665216412, false))
          <= 3 ? 2 : 3] = attach;
      // The inflater is the dispatch target, and the returned object is cast to View to become the
      // root for bind.
      View root = (View) CallDispatcher.dispatch(inflater, inflateCode, inflateArgs);
      // attachToParent only controls this explicit add; the inflate dispatch used the computed
      // attach flag, not this parameter.
      if (attachToParent) {
        int addViewCode = CallDispatcher.addViewCall;
        Object[] addViewArgs = new Object[Integer.parseInt(StringDecoder.decode(880519447, 516878001, -784329955, -671145047,
            new byte[]{-50}, false)) > 0 ? 1 : 0];
        addViewArgs[Integer.parseInt(StringDecoder.decode(1945884674, new byte[]{110}, 126646103, 1136758440, 1239736511, false))
            <= 1 ? 0 : index] = root;
        // parent is the dispatch target, with root as the single argument.
        CallDispatcher.dispatch(parent, addViewCode, addViewArgs);
      }
      // bind throws before returning if any required child is missing, so a returned binding
      // always has all views set.
      return bind(root);
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @NonNull
  public static CustomDialogBinding bind(@NonNull View rootView) {
    try {
      // The cast comes first, so a root that is not a LinearLayout fails with ClassCastException
      // before any lookup.
      LinearLayout customDialog = (LinearLayout) rootView;
      // id starts at R.id.textTop and becomes R.id.textView_close when the parsed value exceeds
      // 2131362641. The variable is reused by every later lookup so the error path can name the
      // view that failed.
      int parsed = Integer.parseInt(StringDecoder.decode(-1178610575, 1185348217, 639896474,
          new byte[]{}, false));
      int id = R.id.textTop;
      if (parsed > 2131362641) {
        id = R.id.textView_close;
      }
      int findCode = CallDispatcher.findChildViewByIdCall;
      Object[] closeArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{123}, 1837518370, -473312064, 626120699,
          -1665216412, false)) > 1 ? 2 : 1];
      closeArgs[Integer.parseInt(StringDecoder.decode(1945884674, new byte[]{110}, 126646103, 1136758440, 1239736511, false)) > 1
          ? 1 : 0] = rootView;
      closeArgs[Integer.parseInt(StringDecoder.decode(880519447, 516878001, -784329955, -671145047, new byte[]{-50}, false)) > 0
          ? 1 : 0] = id;
      // The dispatch target is null, so the root and id travel in the argument array. A null
      // result skips to the error path with id unchanged.
      AppCompatTextView textViewClose = (AppCompatTextView) (View) CallDispatcher.dispatch(null, findCode, closeArgs);
      if (textViewClose != null) {
        // Each later lookup picks its id the same way, comparing a new parsed value with a
        // constant to choose between R.id.textView_title and R.id.textView_message.
        if (Integer.parseInt(StringDecoder.decode(162424801, 1253560606,
            new byte[]{}, 1074081675, false))
            > 2131362646) {
          id = R.id.textView_title;
        } else {
          id = R.id.textView_message;
        }
        Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{123}, 1837518370, -473312064,
            626120699, -1665216412, false)) > 1 ? 2 : 1];
        messageArgs[Integer.parseInt(StringDecoder.decode(1945884674, new byte[]{110}, 126646103, 1136758440, 1239736511, false))
            > 1 ? 1 : 0] = rootView;
        messageArgs[Integer.parseInt(StringDecoder.decode(880519447, 516878001, -784329955, -671145047, new byte[]{-50}, false))
            > 0 ? 1 : 0] = id;
        TextView textViewMessage = (TextView) (View) CallDispatcher.dispatch(null, findCode, messageArgs);
        if (textViewMessage != null) {
          if (Integer.parseInt(StringDecoder.decode(-528983112, 678594110,
              new byte[]{}, false)) > 2131362645) {
            id = R.id.textView_title;
          } else {
            id = R.id.textView_message;
          }
          Object[] titleArgs = new Object[Integer.parseInt(StringDecoder.decode(new byte[]{123}, 1837518370, -473312064,
              626120699, -1665216412, false)) > 1 ? 2 : 1];
          // Here the slots are fixed at 0 and 1 instead of computed.
          titleArgs[0] = rootView;
          titleArgs[1] = id;
          TextView textViewTitle = (TextView) (View) CallDispatcher.dispatch(null, findCode, titleArgs);
          if (textViewTitle != null) {
            // customDialog is passed twice, filling both rootView and customDialog.
            return new CustomDialogBinding(customDialog, customDialog, textViewClose, textViewMessage, textViewTitle);
          }
        }
      }
      // A required view is missing: build the message from the resource name of its id.
      Object[] nameArgs = {(String) CallDispatcher.dispatch((Resources) CallDispatcher.dispatch(rootView, CallDispatcher.getResourcesCall, new Object[0]),
          CallDispatcher.getResourceNameCall, new Object[]{id})};
      // A decoded prefix is the dispatch target of the concat call, with the resource name as its
      // argument. The result becomes the exception text.
      String message = (String) CallDispatcher.dispatch(StringDecoder.decode(-1559190624, -956906312, 1595706587,
          new byte[]{}, false), CallDispatcher.concatCall, nameArgs);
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
