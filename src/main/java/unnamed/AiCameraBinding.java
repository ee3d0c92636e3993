/*
 * Binds the AI camera layout for code that uses the view binding interface: the root is cast to
 * ConstraintLayout and a WebView is found under it. inflate builds the layout through
 * MethodDispatcher calls, adds the result to the parent when asked, and then passes the root to
 * bind. bind looks up the WebView by id and constructs the binding. The layout and id choices, and
 * every argument array size and index, come from numbers parsed from StringDecoder results and
 * compared with fixed thresholds.
 */
package unnamed;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.galrira.android.app.thehealth.R;

public final class AiCameraBinding implements ViewBinding {
    public final ConstraintLayout rootView;

    public final WebView webView;

    private AiCameraBinding(ConstraintLayout rootView, WebView webView) {
        this.rootView = rootView;
        this.webView = webView;
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * No parent is given; attachToParent is true only when the parsed value exceeds 1.
     */
    public static AiCameraBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, Integer.parseInt(StringDecoder.decodeBytesFourth(1104637751, -777017506, -2013096552, new byte[]{}, false)) > 1);
    }

    public static AiCameraBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        try {
            int secondIndex = 1;
            // activity_chang_health_care is chosen when the parsed number exceeds 2131558428,
            // otherwise activity_ai_camera.
            int layoutId = Integer.parseInt(StringDecoder.decodeBytesSecond(-43505041, new byte[]{}, -631924655, -985142914, false)) > 2131558428 ? R.layout.activity_chang_health_care : R.layout.activity_ai_camera;
            boolean attachToRoot = Integer.parseInt(StringDecoder.decodeBytesFourth(1104637751, -777017506, -2013096552, new byte[]{}, false)) > 1;
            int inflateMethod = MethodDispatcher.INFLATE;
            // The argument array has length 3 or 4 depending on the parsed value. The next three
            // lines place the layout id, the parent and attachToRoot at indices that each depend
            // on further parsed values; slots left unfilled stay null.
            Object[] inflateArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFifth(-1790713162, 1927409075, -513146988, 1597749397, new byte[]{55}, false)) <= 4 ? 3 : 4];
            inflateArgs[Integer.parseInt(StringDecoder.decodeBytesFourth(1104637751, -777017506, -2013096552, new byte[]{}, false)) > 1 ? 1 : 0] = layoutId;
            inflateArgs[Integer.parseInt(StringDecoder.decodeBytesFourth(172925645, -1483230123, -2042608644, new byte[]{}, false)) > 0 ? 1 : 0] = parent;
            inflateArgs[Integer.parseInt(StringDecoder.decodeTwoKey(1787158049, new byte[]{36}, 543079195, false)) > 1 ? 2 : 1] = attachToRoot;
            View root = (View) MethodDispatcher.invoke(inflater, inflateMethod, inflateArgs);
            // Runs only when the caller asked to attach; the dispatched ADD_VIEW call gets an
            // array of length 0 or 1 with the root at the computed index.
            if (attachToParent) {
                int addViewMethod = MethodDispatcher.ADD_VIEW;
                Object[] addViewArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(172925645, -1483230123, -2042608644, new byte[]{}, false)) > 0 ? 1 : 0];
                addViewArgs[Integer.parseInt(StringDecoder.decodeBytesFourth(1104637751, -777017506, -2013096552, new byte[]{}, false)) <= 1 ? 0 : secondIndex] = root;
                MethodDispatcher.invoke(parent, addViewMethod, addViewArgs);
            }
            // bind runs on both paths, so a root that lacks the WebView fails here with the
            // NullPointerException that bind builds.
            return bind(root);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    public static AiCameraBinding bind(View rootView) {
        try {
            int secondIndex = 1;
            // The parsed threshold selects the id: a value of at most 2131362830 means
            // R.id.webView, otherwise the id stays at the constraint layout library's R.id.west.
            int threshold = Integer.parseInt(StringDecoder.decodeBytesFourth(-733569428, 1376117694, -2053028890, new byte[]{}, false));
            int id = androidx.constraintlayout.widget.R.id.west;
            if (threshold <= 2131362830) {
                id = R.id.webView;
            }
            int findMethod = MethodDispatcher.FIND_CHILD_VIEW_BY_ID;
            Object[] findArgs = new Object[Integer.parseInt(StringDecoder.decodeTwoKey(1787158049, new byte[]{36}, 543079195, false)) <= 3 ? 2 : 3];
            findArgs[Integer.parseInt(StringDecoder.decodeBytesFourth(1104637751, -777017506, -2013096552, new byte[]{}, false)) > 1 ? 1 : 0] = rootView;
            findArgs[Integer.parseInt(StringDecoder.decodeBytesFourth(172925645, -1483230123, -2042608644, new byte[]{}, false)) > 0 ? 1 : 0] = id;
            // FIND_CHILD_VIEW_BY_ID is dispatched with no receiver and takes the root and the id
            // from the array; its result is cast to WebView, so a matching view of another type
            // raises ClassCastException.
            WebView webView = (WebView) (View) MethodDispatcher.invoke(null, findMethod, findArgs);
            // For a missing view, the message is built by dispatching GET_RESOURCES on the root,
            // then GET_RESOURCE_NAME for the id, then CONCAT of the decoded prefix with that name;
            // a NullPointerException carries the message.
            if (webView == null) {
                Resources resources = (Resources) MethodDispatcher.invoke(rootView, MethodDispatcher.GET_RESOURCES,
                        new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(1104637751, -777017506, -2013096552, new byte[]{}, false)) > 1 ? 1 : 0]);
                int nameMethod = MethodDispatcher.GET_RESOURCE_NAME;
                Object[] nameArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(172925645, -1483230123, -2042608644, new byte[]{}, false)) > 0 ? 1 : 0];
                nameArgs[Integer.parseInt(StringDecoder.decodeBytesFourth(1104637751, -777017506, -2013096552, new byte[]{}, false)) > 1 ? 1 : 0] = id;
                String missingId = (String) MethodDispatcher.invoke(resources, nameMethod, nameArgs);
                String prefix = StringDecoder.decodeBytesThirdFourKey(-652780302, 824269013, new byte[]{}, 941209947, 1563153559, false);
                int concatMethod = MethodDispatcher.CONCAT;
                Object[] concatArgs = new Object[Integer.parseInt(StringDecoder.decodeBytesFourth(172925645, -1483230123, -2042608644, new byte[]{}, false)) > 0 ? 1 : 0];
                concatArgs[Integer.parseInt(StringDecoder.decodeBytesFourth(1104637751, -777017506, -2013096552, new byte[]{}, false)) <= 1 ? 0 : secondIndex] = missingId;
                String message = (String) MethodDispatcher.invoke(prefix, concatMethod, concatArgs);
                throw new NullPointerException(message);
            }
            // Raises ClassCastException if the root is not a ConstraintLayout.
            return new AiCameraBinding((ConstraintLayout) rootView, webView);
        } catch (Throwable throwable) {
            throw rethrow(throwable);
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The throwable leaves unwrapped, so callers see the original NullPointerException or
        // ClassCastException.
        throw (T) thrown;
    }
}
