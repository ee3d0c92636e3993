/*
 * Inflates a list-item layout and collects its three TextViews, exposing them as fields alongside
 * a LinearLayout root. inflate picks a layout id, inflates it through MethodInvoker and, when
 * asked, adds the view to the parent, then hands the view to bind. bind looks up the data, date
 * and message views in turn, each lookup running only after the one before it succeeds. It builds
 * the binding only when all three views are found; otherwise it throws a NullPointerException
 * whose message carries the resource name of the id looked up last.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBinding;

import com.galrira.android.app.thehealth.R;

public final class ItemAsleepLogBinding implements ViewBinding {
    public final LinearLayout root;
    public final TextView dataView;
    public final TextView dateView;
    public final TextView messageView;

    /**
     * Private so that instances come only from bind, after every view lookup has succeeded.
     */
    private ItemAsleepLogBinding(LinearLayout rootView, TextView textViewData, TextView textViewDate, TextView textViewMessage) {
        this.root = rootView;
        this.dataView = textViewData;
        this.dateView = textViewDate;
        this.messageView = textViewMessage;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static ItemAsleepLogBinding inflate(LayoutInflater inflater) {
        // Passes a null parent; the attach flag comes from comparing a parsed integer with 1.
        return inflate(inflater, null, (Integer.parseInt((StringDecoder.decodeTwoKeysThenBytes(-1089460126, 916474656, new byte[]{61}, false))) > 1));
    }

    public static ItemAsleepLogBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        try {
            int zero = 0;
            // The layout id is one of two resources, chosen by comparing a parsed integer against
            // a fixed bound.
            int layoutId = (Integer.parseInt((StringDecoder.decodeBytesThenFourKeys(new byte[]{}, 1179682270, 2021983663, 1993308473, 1276874057, false)))) > 2131558528 ? io.selvedex.sdk.R.layout.layout_full_message_image : R.layout.item_asleep_log;
            // The attach argument given to the inflate call comes from a parsed integer and does
            // not depend on the attachToParent parameter.
            boolean attach = Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1089460126, 916474656, new byte[]{61}, false)) > 1;
            int inflateMethod = MethodInvoker.INFLATE;
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesThenThreeKeys(new byte[]{}, 843475567, 123219610, -2069254562,
                    false)) > 2 ? 3 : 2];
            inflateArgs[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1089460126, 916474656, new byte[]{61}, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-431722759, 1348986758, -560416446, -325209575, new byte[]{113}, false)) > 0
                    ? 1 : 0] = parent;
            inflateArgs[Integer.parseInt(StringDecoder.decodeBytesBetweenTwoKeys(-715844645, new byte[]{-27}, 571912367, false)) <= 1 ? 1 : 2] = attach;
            View view = (View) MethodInvoker.invoke(inflater, inflateMethod, inflateArgs);
            // When attachToParent is set, the view is added to the parent explicitly through the
            // ADD_VIEW selector after inflation.
            if (attachToParent) {
                int addViewMethod = MethodInvoker.ADD_VIEW;
                Object[] addViewArgs = new Object[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-431722759, 1348986758, -560416446, -325209575,
                        new byte[]{113}, false)) > 0 ? 1 : 0];
                addViewArgs[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1089460126, 916474656, new byte[]{61}, false)) > 1 ? 1 : zero] = view;
                MethodInvoker.invoke(parent, addViewMethod, addViewArgs);
            }
            return bind(view);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public static ItemAsleepLogBinding bind(View rootView) {
        try {
            // The id for the first lookup is one of two resources, chosen by a parsed integer; it
            // is kept in id so the error message can name it.
            int id = (Integer.parseInt((StringDecoder.decodeBytesAfterTwoKeys(1981213914, 1513114776, new byte[]{}, 147002268, false)))) > 2131362642 ? R.id.textView_data : R.id.textView_close;
            int findViewMethod = MethodInvoker.FIND_CHILD_VIEW_BY_ID;
            Object[] dataArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesBetweenTwoKeys(-715844645, new byte[]{-27}, 571912367, false)) > 1
                    ? 2 : 1];
            dataArgs[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1089460126, 916474656, new byte[]{61}, false)) > 1 ? 1 : 0] = rootView;
            dataArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-431722759, 1348986758, -560416446, -325209575, new byte[]{113}, false)) > 0
                    ? 1 : 0] = id;
            TextView textViewData = (TextView) MethodInvoker.invoke(null, findViewMethod, dataArgs);
            if (textViewData != null) {
                // Set before the date lookup so that a later failure names the date view by
                // default.
                id = R.id.textView_date;
                int dateId = (Integer.parseInt((StringDecoder.decodeBytesThenThreeKeys(new byte[]{}, -925531287, -738927200, 382705070, false)))) > 2131362645 ? R.id.textView_message : R.id.textView_date;
                Object[] dateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesBetweenTwoKeys(-715844645, new byte[]{-27}, 571912367, false))
                        > 1 ? 2 : 1];
                dateArgs[Integer.parseInt(StringDecoder.decodeTwoKeysThenBytes(-1089460126, 916474656, new byte[]{61}, false)) > 1 ? 1 : 0] = rootView;
                dateArgs[Integer.parseInt(StringDecoder.decodeFourKeysThenBytes(-431722759, 1348986758, -560416446, -325209575, new byte[]{113}, false))
                        > 0 ? 1 : 0] = dateId;
                TextView textViewDate = (TextView) MethodInvoker.invoke(null, findViewMethod, dateArgs);
                if (textViewDate != null) {
                    // When this comparison holds, the message id replaces the date id, and that id
                    // is what the error names if the message lookup fails.
                    if (Integer.parseInt(StringDecoder.decodeBytesThenFourKeys(new byte[]{},
                            1558467101, 680634301, 763894509, -687185242, false)) > 2131362644) {
                        id = R.id.textView_message;
                    }
                    Object[] messageArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesBetweenTwoKeys(-715844645, new byte[]{-27}, 571912367,
                            false)) > 3 ? 3 : 2];
                    // These two slots are fixed, while the array's length, 3 or 2, comes from a
                    // parsed integer.
                    messageArgs[0] = rootView;
                    messageArgs[1] = id;
                    TextView textViewMessage = (TextView) MethodInvoker.invoke(null, findViewMethod, messageArgs);
                    if (textViewMessage != null) {
                        // Casts the root to LinearLayout, which throws ClassCastException if the
                        // inflated root is another kind of view.
                        return new ItemAsleepLogBinding((LinearLayout) rootView, textViewData, textViewDate, textViewMessage);
                    }
                } else {
                    // A failed date lookup makes the error name dateId rather than the id set
                    // above.
                    id = dateId;
                }
            }
            // Report the resource name of the view that could not be found.
            Object[] concatArgs = {(String) MethodInvoker.invoke((Resources) MethodInvoker.invoke(rootView, MethodInvoker.GET_RESOURCES, new Object[0]),
                    MethodInvoker.GET_RESOURCE_NAME, new Object[]{id})};
            // The message is a decoded prefix followed by that resource name.
            String message = (String) MethodInvoker.invoke(StringDecoder.decodeBytesThenTwoKeys(new byte[]{}, -267411737, -1126743366, false), MethodInvoker.CONCAT, concatArgs);
            throw new NullPointerException(message);
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
