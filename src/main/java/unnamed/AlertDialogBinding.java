/*
 * Holds typed references to the views of an alert dialog layout: a LinearLayout root, two
 * AppCompatTextView buttons, and message and title TextViews. The inflate overloads choose a
 * layout resource and inflate it through CallDispatcher. They can then add the result to a parent,
 * and they hand the view to bind. bind looks up each child by id and throws a NullPointerException
 * naming the first id it cannot find. Integers produced by StringDecoder decide which resource ids
 * are used and how the dispatcher argument arrays are sized and filled. Any Throwable raised along
 * the way leaves unchanged through sneakyThrow.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import com.galrira.android.app.thehealth.R;

public final class AlertDialogBinding implements ViewBinding {
  public final LinearLayout rootView;

  /**
   * Always the same object as rootView, because bind passes its layout for both fields.
   */
  public final LinearLayout dialogLayout;

  public final AppCompatTextView leftButton;

  public final TextView message;

  public final AppCompatTextView rightButton;

  public final TextView title;

  private AlertDialogBinding(LinearLayout rootView, LinearLayout dialogLayout,
      AppCompatTextView leftButton, TextView message,
      AppCompatTextView rightButton, TextView title) {
    this.rootView = rootView;
    this.dialogLayout = dialogLayout;
    this.leftButton = leftButton;
    this.message = message;
    this.rightButton = rightButton;
    this.title = title;
  }

  @Override
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent. The attach flag comes from the same decoded comparison that the
   * three-argument overload uses for its inflate flag.
   */
  public static AlertDialogBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, null,
        Integer.parseInt(StringDecoder.decode(new byte[]{}, 1918929826, 1342464170, 282209395, -1808259985, false)) > 1);
  }

  public static AlertDialogBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    try {
      // Picks one of two layout resources by comparing a decoded integer with a fixed threshold.
      // Whichever layout is inflated must contain the child ids that bind selects, or bind throws.
      int layoutId = Integer.parseInt(StringDecoder.decode(new byte[]{}, -1654860876, 526505238, 1324798642,
          -1370023901, false)) > 2131558436 ? R.layout.alert_dialog_custom : R.layout.alert_dialog;

      // This is the inflate call's own attach argument, and it does not depend on attachToParent.
      boolean flag = Integer.parseInt(StringDecoder.decode(new byte[]{}, 1918929826, 1342464170, 282209395,
          -1808259985, false)) > 1;

      // Argument size and slots are computed at runtime from decoded values.
      Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decode(12547001, new byte[]{125}, 1246630927,
          false)) > 2 ? 3 : 2];
      // Each slot index comes from a decoded comparison, so where the layout id, parent and flag
      // land in the array is decided at runtime rather than fixed.
      inflateArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1918929826, 1342464170, 282209395,
          -1808259985, false)) > 1 ? 1 : 0] = layoutId;
      inflateArgs[Integer.parseInt(StringDecoder.decode(-1471209945, 2079748420, new byte[]{}, 78892784,
          1799933514, false)) > 0 ? 1 : 0] = parent;
      inflateArgs[Integer.parseInt(StringDecoder.decode(1378691003, new byte[]{}, -715911723, -455847366,
          1326477774, false)) <= 3 ? 2 : 3] = flag;
      View view = (View) CallDispatcher.dispatch(inflater, CallDispatcher.INFLATE, inflateArgs);

      // Attaching is a separate ADD_VIEW dispatch on the parent, made only when the caller asks
      // for it.
      if (attachToParent) {
        Object[] addViewArgs = new Object[Integer.parseInt(StringDecoder.decode(-1471209945, 2079748420,
            new byte[]{}, 78892784, 1799933514, false)) > 0 ? 1 : 0];
        addViewArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1918929826, 1342464170, 282209395,
            -1808259985, false)) > 1 ? 1 : 0] = view;
        CallDispatcher.dispatch(parent, CallDispatcher.ADD_VIEW, addViewArgs);
      }

      // The inflated view is bound whether or not it was attached.
      return bind(view);
    } catch (Throwable throwable) {
      // Rethrowing through sneakyThrow lets checked exceptions from the dispatcher escape without
      // a throws clause.
      throw sneakyThrow(throwable);
    }
  }

  public static AlertDialogBinding bind(View rootView) {
    try {
      // Any root that is not a LinearLayout fails here with a ClassCastException, which the catch
      // below rethrows unchanged.
      LinearLayout layout = (LinearLayout) rootView;
      int id;
      // Each lookup picks its id from two candidates by a decoded comparison, then asks the
      // dispatcher for the child of rootView with that id.
      if (Integer.parseInt(StringDecoder.decode(924581569, -1947057323, new byte[]{}, 875448410, -1377507584,
          false)) > 2131362697) {
        id = R.id.tvLeft;
      } else {
        id = R.id.tvHolding;
      }
      // A break out of this block means a lookup returned null, and id still holds the id that
      // failed. For example, if the message lookup returns null, id is the message id rather than
      // the left-button id, and the code after the block reports that id.
      missingId:
      {
        Object[] leftArgs = new Object[Integer.parseInt(StringDecoder.decode(1378691003, new byte[]{}, -715911723,
            -455847366, 1326477774, false)) > 1 ? 2 : 1];
        leftArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1918929826, 1342464170, 282209395,
            -1808259985, false)) > 1 ? 1 : 0] = rootView;
        leftArgs[Integer.parseInt(StringDecoder.decode(-1471209945, 2079748420, new byte[]{}, 78892784,
            1799933514, false)) > 0 ? 1 : 0] = id;
        AppCompatTextView leftButton = (AppCompatTextView) (View) CallDispatcher.dispatch(null,
            CallDispatcher.FIND_CHILD_VIEW_BY_ID, leftArgs);
        if (leftButton == null) {
          break missingId;
        }
        if (Integer.parseInt(StringDecoder.decode(-1367857486, -621857192, -1746030669, new byte[]{}, false))
            > 2131362702) {
          id = R.id.tvMessage;
        } else {
          id = R.id.tvLoadingBody;
        }
        Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decode(1378691003, new byte[]{},
            -715911723, -455847366, 1326477774, false)) > 3 ? 3 : 2];
        messageArgs[Integer.parseInt(StringDecoder.decode(new byte[]{}, 1918929826, 1342464170, 282209395,
            -1808259985, false)) > 1 ? 1 : 0] = rootView;
        messageArgs[Integer.parseInt(StringDecoder.decode(-1471209945, 2079748420, new byte[]{}, 78892784,
            1799933514, false)) > 0 ? 1 : 0] = id;
        TextView message = (TextView) (View) CallDispatcher.dispatch(null, CallDispatcher.FIND_CHILD_VIEW_BY_ID,
            messageArgs);
        if (message == null) break missingId;
        if (Integer.parseInt(StringDecoder.decode(1134303892, new byte[]{}, -605878920, -1775313341, -45535167,
            false)) > 2131362719) {
          id = R.id.tvSet;
        } else {
          id = R.id.tvRight;
        }
        Object[] rightArgs = new Object[Integer.parseInt(StringDecoder.decode(1378691003, new byte[]{},
            -715911723, -455847366, 1326477774, false)) <= 3 ? 2 : 3];
        // Unlike the earlier lookups, this array is filled at the fixed slots 0 and 1.
        rightArgs[0] = rootView;
        rightArgs[1] = id;
        AppCompatTextView rightButton = (AppCompatTextView) (View) CallDispatcher.dispatch(null,
            CallDispatcher.FIND_CHILD_VIEW_BY_ID, rightArgs);
        if (rightButton == null) break missingId;
        // The title id has no alternative, unlike the other three lookups.
        id = R.id.tvTitle;
        TextView title = (TextView) (View) CallDispatcher.dispatch(null, CallDispatcher.FIND_CHILD_VIEW_BY_ID,
            new Object[]{rootView, id});
        if (title == null) break missingId;
        // Reached only when all four lookups return a view.
        return new AlertDialogBinding(layout, layout, leftButton, message, rightButton, title);
      }
      // Turns the failed id into its resource name through the root view's Resources. The name is
      // then appended to a decoded prefix to form the exception message.
      String resourceName = (String) CallDispatcher.dispatch((Resources) CallDispatcher.dispatch(rootView,
          CallDispatcher.GET_RESOURCES, new Object[0]), CallDispatcher.GET_RESOURCE_NAME, new Object[]{id});
      throw new NullPointerException((String) CallDispatcher.dispatch(StringDecoder.decode(849096250,
          new byte[]{}, -773650423, -438938672, false), CallDispatcher.CONCAT, new Object[]{resourceName}));
    } catch (Throwable throwable) {
      throw sneakyThrow(throwable);
    }
  }

  // Rethrows any throwable from the dispatcher without declaring it.
  private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
    // T is inferred as RuntimeException at each call, so the unchecked cast compiles and the
    // original throwable is thrown as is. The RuntimeException return type only lets callers write
    // throw sneakyThrow(...), so the compiler treats that branch as ending.
    throw (T) thrown;
  }
}
