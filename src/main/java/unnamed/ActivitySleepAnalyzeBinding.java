/*
 * Hand-written view binding for the sleep analysis screen. inflate builds the layout without a
 * parent, and the private constructor resolves every view once, keeping each in a final field for
 * the activity to use. The title, ready and wake-up parts are each wrapped in a nested holder that
 * searches only below that part's root view. getRoot returns the inflated root, which the caller
 * attaches, for example through setContentView.
 */
package unnamed;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.galrira.android.app.thehealth.R;

/** View binding of activity_sleep_analyze (SleepAnalyzeActivity), with its title, ready and wake-up parts. */
public final class ActivitySleepAnalyzeBinding implements ViewBinding {
    /** The title bar. */
    public static final class TitleLayout {
        public final TextView titleText;

        /**
         * root is the part's own view. If the outer layout lacks the part's id, root is null and
         * the first lookup throws.
         */
        TitleLayout(View root) {
            titleText = root.findViewById(R.id.titleText);
        }
    }

    /** The part shown before measuring. */
    public static final class ReadyLayout {
        public final LinearLayout readyContent;
        public final Button startButton;

        /**
         * Lookups start from the ready part's view, so an id shared with another part resolves to
         * the view inside this one.
         */
        ReadyLayout(View root) {
            readyContent = root.findViewById(R.id.readyContent);
            startButton = root.findViewById(R.id.startButton);
        }
    }

    /** The part shown while measuring and at the wake-up: the time and the weather. */
    public static final class WakeUpLayout {
        public final LinearLayout wakeUpContent;
        public final TextView weatherHour;
        public final TextView weatherMinute;
        public final ImageView weatherIcon;
        public final TextView weatherSky;
        public final TextView weatherTemperature;
        public final TextView weatherAfterHour;

        /**
         * The weather fields are only located here; their text and image are set by whoever holds
         * the binding.
         */
        WakeUpLayout(View root) {
            wakeUpContent = root.findViewById(R.id.wakeUpContent);
            weatherHour = root.findViewById(R.id.weatherHour);
            weatherMinute = root.findViewById(R.id.weatherMinute);
            weatherIcon = root.findViewById(R.id.weatherIcon);
            weatherSky = root.findViewById(R.id.weatherSky);
            weatherTemperature = root.findViewById(R.id.weatherTemperature);
            weatherAfterHour = root.findViewById(R.id.weatherAfterHour);
        }
    }

    /**
     * Kept private and returned through getRoot, as the ViewBinding interface requires.
     */
    private final View rootView;
    public final TitleLayout titleLayout;
    public final ReadyLayout readyLayout;
    public final WakeUpLayout wakeUpLayout;
    public final TextView alarmLabel;
    public final LinearLayout alarmGroup;
    public final TextView startTimeFirst;
    public final TextView startTimeSecond;
    public final Button alarmButton;
    public final LinearLayout smartAlarmGroup;
    public final TextView endTimeFirst;
    public final TextView endTimeSecond;
    public final TextView timeFirstText;
    public final TextView timeSecondText;
    public final TextView readyNotice;
    public final TextView sleepNotice;
    public final TextView wakeUpNotice;
    public final Button wakeUpButton;
    public final TextView bottomNotice;
    public final RecyclerView historyList;
    public final View wakeUpView;
    public final View wakeUpAlarmView;
    public final ProgressBar loadingView;

    private ActivitySleepAnalyzeBinding(View root) {
        rootView = root;
        // Each part's view is found first and then handed to its holder, which resolves the
        // children inside it.
        titleLayout = new TitleLayout(root.findViewById(R.id.titleLayout));
        readyLayout = new ReadyLayout(root.findViewById(R.id.readyLayout));
        wakeUpLayout = new WakeUpLayout(root.findViewById(R.id.wakeUpLayout));
        alarmLabel = root.findViewById(R.id.alarmLabel);
        alarmGroup = root.findViewById(R.id.alarmGroup);
        startTimeFirst = root.findViewById(R.id.startTimeFirst);
        startTimeSecond = root.findViewById(R.id.startTimeSecond);
        alarmButton = root.findViewById(R.id.alarmButton);
        smartAlarmGroup = root.findViewById(R.id.smartAlarmGroup);
        endTimeFirst = root.findViewById(R.id.endTimeFirst);
        endTimeSecond = root.findViewById(R.id.endTimeSecond);
        timeFirstText = root.findViewById(R.id.timeFirstText);
        timeSecondText = root.findViewById(R.id.timeSecondText);
        readyNotice = root.findViewById(R.id.readyNotice);
        sleepNotice = root.findViewById(R.id.sleepNotice);
        wakeUpNotice = root.findViewById(R.id.wakeUpNotice);
        wakeUpButton = root.findViewById(R.id.wakeUpButton);
        bottomNotice = root.findViewById(R.id.bottomNotice);
        // Only the list view is found here. Its adapter and layout manager must be set elsewhere
        // before it can show rows.
        historyList = root.findViewById(R.id.historyList);
        wakeUpView = root.findViewById(R.id.wakeUpView);
        wakeUpAlarmView = root.findViewById(R.id.wakeUpAlarmView);
        loadingView = root.findViewById(R.id.loadingView);
    }

    public static ActivitySleepAnalyzeBinding inflate(LayoutInflater inflater) {
        // With no parent, the root's layout_ attributes are not turned into layout parameters, and
        // the caller must attach the returned root itself.
        return new ActivitySleepAnalyzeBinding(inflater.inflate(R.layout.activity_sleep_analyze, null, false));
    }

    @Override
    public View getRoot() {
        return rootView;
    }
}
