/*
 * View binding for an intro screen whose root is a RelativeLayout holding a LottieAnimationView
 * and a TextView. inflate builds an argument array for CallDispatcher under OP_INFLATE and, if
 * asked, adds the result to the parent under OP_ADD_VIEW_TO_PARENT. It then hands the root to
 * bind. bind finds each child by id under OP_FIND_VIEW and creates the binding only when both are
 * present. Otherwise it looks up the resource name of the missing id and throws a
 * NullPointerException with a formatted message. Array sizes, slot indices and resource ids come
 * from decoded integers compared with fixed thresholds.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieAnimationView;
import com.galrira.android.app.thehealth.R;

public final class IntroBinding implements ViewBinding {
  /**
   * getRoot returns this field. bind casts the incoming view to RelativeLayout, so a root of
   * another type fails with ClassCastException before any instance exists.
   */
  public final RelativeLayout rootView;

  public final LottieAnimationView lottie;

  public final TextView tvVer;

  /**
   * Private, so instances come only from bind, after both child lookups have returned non-null
   * views.
   */
  private IntroBinding(RelativeLayout rootView, LottieAnimationView lottie,
      TextView tvVer) {
    this.rootView = rootView;
    this.lottie = lottie;
    this.tvVer = tvVer;
  }

  @Override
  public RelativeLayout getRoot() {
    return rootView;
  }

  public static IntroBinding inflate(LayoutInflater inflater) {
    // Passes a null parent. The attachToParent flag is true only when the decoded value exceeds 1.
    return inflate(inflater, null, Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1);
  }

  public static IntroBinding inflate(LayoutInflater inflater, ViewGroup parent,
      boolean attachToParent) {
    try {
	  // Both indices start at 0 and move to 1 only on the decoded comparisons below.
	  byte viewIndex = 0;
	  byte index = 0;
	  int layoutId = Integer.parseInt(StringDecoder.decodeStringG(new byte[0], 43107641, 847861058, 1080795210, -1761415242, false)) > 2131558430 ? R.layout.activity_intro : R.layout.activity_food_analysis;
	  // attach is the flag placed in the inflate arguments. It is separate from the caller's
	  // attachToParent, which controls the explicit add further down.
	  boolean attach = false;
	  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1) {
		  attach = true;
	  }

	  int op = CallDispatcher.OP_INFLATE;
	  Object[] args;
	  // Both branches fill the same three values: layout id, parent and attach flag. They differ
	  // in array length, 4 or 3, and the length-4 branch can put the attach flag in slot 3 or 2.
	  // When two decoded indices coincide, the later store overwrites the earlier one.
	  if (Integer.parseInt(StringDecoder.decodeStringF(-570058165, -1448125089, new byte[]{-77}, -2045576534, false)) > 4) {
		  args = new Object[4];
		  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1) {
			  index = 1;
		  }

		  args[index] = layoutId;
		  if (Integer.parseInt(StringDecoder.decodeStringE(694917698, new byte[0], 1437844227, false)) > 0) {
			  index = 1;
		  } else {
			  index = 0;
		  }

		  args[index] = parent;
		  int attachIndex;
		  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -353721175, -1295345524, 370996435, false)) > 3) {
			  attachIndex = 3;
		  } else {
			  attachIndex = 2;
		  }

		  args[attachIndex] = attach;
	  } else {
		  args = new Object[3];
		  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1) {
			  index = 1;
		  } else {
			  index = 0;
		  }

		  args[index] = layoutId;
		  if (Integer.parseInt(StringDecoder.decodeStringE(694917698, new byte[0], 1437844227, false)) > 0) {
			  index = 1;
		  } else {
			  index = 0;
		  }

		  args[index] = parent;
		  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -353721175, -1295345524, 370996435, false)) <= 3) {
			  index = 2;
		  } else {
			  index = 3;
		  }

		  args[index] = attach;
	  }

	  // The inflate dispatch targets the inflater with whichever array the branch above built, and
	  // the result is taken as a View.
	  View view = (View)CallDispatcher.dispatch(inflater, op, args);
	  View root;
	  // When attachToParent is true, the view is added to parent through OP_ADD_VIEW_TO_PARENT. In
	  // both cases the inflated view itself becomes the root passed to bind.
	  if (attachToParent) {
		  op = CallDispatcher.OP_ADD_VIEW_TO_PARENT;
		  int size;
		  Object[] addArgs;
		  if (Integer.parseInt(StringDecoder.decodeStringE(694917698, new byte[0], 1437844227, false)) > 0) {
			  size = 1;
		  } else {
			  size = 0;
		  }

		  addArgs = new Object[size];
		  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1) {
			  viewIndex = 1;
		  }

		  addArgs[viewIndex] = view;
		  CallDispatcher.dispatch(parent, op, addArgs);
		  root = view;
	  } else {
		  root = view;
	  }

	  return bind(root);
	 } catch (Throwable e) {
		 throw rethrow(e);
	  }
  }

  public static IntroBinding bind(View rootView) {
    try {
	  int id;
	  // The first id is either the sdk's lo_top or lottie, chosen by comparing a decoded integer
	  // with 2131362361.
	  if (Integer.parseInt(StringDecoder.decodeStringE(56795624, new byte[0], -647939238, false)) <= 2131362361) {
		  id = com.dalvatra.foodlens.sdk.R.id.lo_top;
	  } else {
		  id = R.id.lottie;
	  }

	  int op = CallDispatcher.OP_FIND_VIEW;
	  int index;
	  Object[] args;
	  // The lookup array has length 3 or 2, but only two slots are written, with rootView and id.
	  // The dispatch target is null.
	  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -353721175, -1295345524, 370996435, false)) > 3) {
		  args = new Object[3];
		  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1) {
			  index = 1;
		  } else {
			  index = 0;
		  }

		  args[index] = rootView;
		  if (Integer.parseInt(StringDecoder.decodeStringE(694917698, new byte[0], 1437844227, false)) > 0) {
			  index = 1;
		  } else {
			  index = 0;
		  }

		  args[index] = id;
	  } else {
		  args = new Object[2];
		  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1) {
			  index = 1;
		  } else {
			  index = 0;
		  }

		  args[index] = rootView;
		  if (Integer.parseInt(StringDecoder.decodeStringE(694917698, new byte[0], 1437844227, false)) > 0) {
			  index = 1;
		  } else {
			  index = 0;
		  }

		  args[index] = id;
	  }

	  LottieAnimationView lottieView = (LottieAnimationView)((View)CallDispatcher.dispatch((Object)null, op, args));
	  // The text view is searched for only after the animation view has been found. So when
	  // control reaches the error path, id always names the first child that was absent.
	  if (lottieView != null) {
		  // The second id is tvVer or tvTotalTime, depending on a decoded comparison with
		  // 2131362726. It reuses id so the error path reports it.
		  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -140748598, -915529251, 320373807, false)) > 2131362726) {
			  id = R.id.tvVer;
		  } else {
			  id = R.id.tvTotalTime;
		  }

		  Object[] textArgs;
		  // The array is built the same way as the first lookup, with rootView and the new id.
		  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -353721175, -1295345524, 370996435, false)) > 3) {
			  textArgs = new Object[3];
			  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1) {
				  index = 1;
			  } else {
				  index = 0;
			  }

			  textArgs[index] = rootView;
			  if (Integer.parseInt(StringDecoder.decodeStringE(694917698, new byte[0], 1437844227, false)) > 0) {
				  index = 1;
			  } else {
				  index = 0;
			  }

			  textArgs[index] = id;
		  } else {
			  textArgs = new Object[2];
			  if (Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1) {
				  index = 1;
			  } else {
				  index = 0;
			  }

			  textArgs[index] = rootView;
			  if (Integer.parseInt(StringDecoder.decodeStringE(694917698, new byte[0], 1437844227, false)) > 0) {
				  index = 1;
			  } else {
				  index = 0;
			  }

			  textArgs[index] = id;
		  }

		  TextView textView = (TextView)((View)CallDispatcher.dispatch((Object)null, op, textArgs));
		  // Success needs both lookups to be non-null, and the cast of rootView assumes the root
		  // is a RelativeLayout.
		  if (textView != null) {
			  return new IntroBinding((RelativeLayout)rootView, lottieView, textView);
		  }
	  }

	  // A required child view is missing: report its resource name
	  Resources resources = (Resources)CallDispatcher.dispatch(rootView, CallDispatcher.OP_GET_RESOURCES, new Object[Integer.parseInt(StringDecoder.decodeStringB(new byte[0], -1544700712, 1938862666, -878907986, false)) > 1 ? 1 : 0]);
	  // The resource name for id is fetched with OP_GET_STRING on the Resources obtained above.
	  // stringArgs[0] is written unconditionally, so its length must come out as 1.
	  op = CallDispatcher.OP_GET_STRING;
	  Object[] stringArgs = new Object[Integer.parseInt(StringDecoder.decodeStringE(694917698, new byte[0], 1437844227, false)) <= 0 ? 0 : 1];
	  stringArgs[0] = id;
	  Object[] formatArgs = new Object[]{(String)CallDispatcher.dispatch(resources, op, stringArgs)};
	  // The message comes from formatting a decoded pattern with the resource name. The exception
	  // is thrown inside the try, so it passes through the catch and rethrow unchanged.
	  throw new NullPointerException((String)CallDispatcher.dispatch(StringDecoder.decodeStringB(new byte[0], 488784966, 225805867, 1318538398, false), CallDispatcher.OP_FORMAT_MESSAGE, formatArgs));
	 } catch (Throwable e) {
		 throw rethrow(e);
	  }
  }

  /**
   * Rethrows any Throwable unchanged through an erased generic cast.
   */
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
	throw (T) thrown;
  }
}
