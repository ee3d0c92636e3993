/*
 * Launches the FoodLens camera, gallery, search and food-info screens for a host activity, and
 * turns what they report back into success, cancel or error calls on a handler the host supplies.
 * Each start method stores the handler in a static field, clears the static selected result, and
 * builds an SDKBundle from the themes, data bundle, service mode and activity-result flag set
 * earlier through the setters. Results reach the handler by two paths that share that static
 * state: the host forwarding onActivityResult, or the library calling setIntakeData and then
 * resultCallBack. Setters must run before a start method for their values to reach the launched
 * screen.
 */
package com.dalvatra.foodlens.sdk.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.util.Log;

import com.dalvatra.foodlens.sdk.FoodLensBundle;
import com.dalvatra.foodlens.sdk.UIService;
import com.dalvatra.foodlens.sdk.UIServiceMode;
import com.dalvatra.foodlens.sdk.UIServiceResultHandler;
import com.dalvatra.foodlens.sdk.UIServiceStatus;
import com.dalvatra.foodlens.sdk.errors.BadRequestError;
import com.dalvatra.foodlens.sdk.errors.BaseError;
import com.dalvatra.foodlens.sdk.errors.InvalidAccessTokenError;
import com.dalvatra.foodlens.sdk.errors.InvalidContextError;
import com.dalvatra.foodlens.sdk.errors.QuotaLimitExceedError;
import com.dalvatra.foodlens.sdk.errors.ServerNotWokError;
import com.dalvatra.foodlens.sdk.errors.SettingError;
import com.dalvatra.foodlens.sdk.errors.UnauthorizedError;
import com.dalvatra.foodlens.sdk.network.model.RecognitionResult;
import com.dalvatra.foodlens.sdk.network.model.UserSelectedResult;
import com.dalvatra.foodlens.sdk.theme.BottomWidgetTheme;
import com.dalvatra.foodlens.sdk.theme.DefaultWidgetTheme;
import com.dalvatra.foodlens.sdk.theme.ToolbarTheme;
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensCameraActivity;
import com.dalvatra.foodlens.sdk.ui.app.activity.FoodLensFoodInfoActivity;
import com.dalvatra.foodlens.sdk.ui.app.model.LocalDate;
import com.dalvatra.foodlens.sdk.ui.app.model.bundle.SDKBundle;
import com.dalvatra.foodlens.sdk.ui.dipatcher.intent.SDKIntents;
import com.dalvatra.foodlens.sdk.ui.network.models.Food2;
import com.dalvatra.foodlens.sdk.ui.network.provider.ServerInfoProvider;
import com.dalvatra.foodlens.sdk.ui.util.RecognitionResultUtil;

import java.util.ArrayList;

public class UIServiceImpl implements UIService {
    // 카메라 : 65281
    // Data Edit : 65282
    private final static int FOODLENS_CAMERA_REQ_CODE = 65281;
    /**
     * Camera, gallery and search all launch with the first code, so a returning result cannot tell
     * which of the three started it; only data edit uses the second.
     */
    private final static int FOODLENS_INFO_REQ_CODE = 65282;


    /**
     * Static, so it is shared by every instance; the last start call on any instance decides which
     * handler receives the next result.
     */
    private static UIServiceResultHandler callback;
    /**
     * Static so that library code can fill it through setIntakeData without holding this instance;
     * non-null here means the next dispatch reports success.
     */
    private static UserSelectedResult result;

    /**
     * Copied into each launch bundle and also passed to RecognitionResultUtil when data edit
     * checks its input.
     */
    private UIServiceMode uiServiceMode = UIServiceMode.USER_SELECTED_ONLY;
    private ToolbarTheme toolbarTheme = null;
    private DefaultWidgetTheme defaultWidgetTheme = null;
    private BottomWidgetTheme bottomWidgetTheme = null;

    private FoodLensBundle foodLensDataBundle = null;

    /**
     * When false, onActivityResultInternal returns at once, so the handler is reached only through
     * resultCallBack.
     */
    private Boolean useActivityResult = true;


    /**
     * The context is ignored; createSDKBundle takes its context from the activity passed to each
     * start method.
     */
    public UIServiceImpl(Context context) {

    }

    @Override
    public void startFoodLensCamera(Activity activity, UIServiceResultHandler callback) {
        // The instance-style assignment writes the static field; any handler set by an earlier
        // launch is replaced.
        this.callback = callback;
        // Clearing the previous selection is what makes a screen closed with no selection report
        // cancel or error rather than a stale success.
        result = null;

        SDKBundle sdkBundle = createSDKBundle(activity);
        sdkBundle.setServiceMode(uiServiceMode);
        // Start type 0 for camera; gallery and search send 1 and 2 to the same activity and differ
        // only in this value.
        sdkBundle.setStartActvityType(0);
        SDKIntents.INSTANCE.goAnyClearTopForResult(activity, FoodLensCameraActivity.class, FOODLENS_CAMERA_REQ_CODE, sdkBundle);
    }

    @Override
    public void startFoodLensGallery(Activity activity, UIServiceResultHandler callback) {
        this.callback = callback;
        result = null;

        SDKBundle sdkBundle = createSDKBundle(activity);
        sdkBundle.setServiceMode(uiServiceMode);
        sdkBundle.setStartActvityType(1);
        SDKIntents.INSTANCE.goAnyClearTopForResult(activity, FoodLensCameraActivity.class, FOODLENS_CAMERA_REQ_CODE, sdkBundle);
    }

    @Override
    public void startFoodLensSearch(Activity activity, UIServiceResultHandler callback) {
        this.callback = callback;
        result = null;

        SDKBundle sdkBundle = createSDKBundle(activity);
        sdkBundle.setServiceMode(uiServiceMode);
        sdkBundle.setStartActvityType(2);
        SDKIntents.INSTANCE.goAnyClearTopForResult(activity, FoodLensCameraActivity.class, FOODLENS_CAMERA_REQ_CODE, sdkBundle);
    }

    @Override
    public void startFoodLensDataEdit(Activity activity, RecognitionResult result, UIServiceResultHandler callback) {
        this.callback = callback;
        this.result = null;

        ArrayList<Food2> foodList = new ArrayList<>();
        // Fills foodList from the recognition result; a false return means the input lacks the
        // food data needed to edit.
        boolean checkRecognitionResultParam = RecognitionResultUtil.initMultiFood2(uiServiceMode, result, foodList);
        if(!checkRecognitionResultParam) {
            // Reported through the handler right away, and no screen is launched.
            callback.onError(new SettingError("Food data is not enough"));
            return;
        }

        SDKBundle sdkBundle = createSDKBundle(activity);
        sdkBundle.setServiceMode(uiServiceMode);
        sdkBundle.setOption("edit");
        sdkBundle.setMultiList(foodList);
        sdkBundle.setImagePath(result.getRecognizedImage());

        sdkBundle.setEatType(result.getEatType());

        try {
            // An eat type of -1 means none was set, so the meal type's ordinal is used instead;
            // any exception here is swallowed and the eat type stays as copied from the result.
            if(sdkBundle.getEatType() == -1) {
                sdkBundle.setEatType(result.getMealType().ordinal());
            }
        } catch (Exception e) {

        }

        try {
            // The date is set only when present; a failure while converting it is swallowed,
            // leaving the bundle without a date.
            if(result.getEatDate() != null) {
                sdkBundle.setDate(new LocalDate(result.getEatDate()));
            }
        } catch (Exception e) {

        }

        // Unlike the other start methods, this launch uses goAnyForResult rather than the
        // clear-top variant.
        SDKIntents.INSTANCE.goAnyForResult(activity, FoodLensFoodInfoActivity.class, FOODLENS_INFO_REQ_CODE, sdkBundle);
    }

    @Override
    public boolean onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the two FoodLens request codes are dispatched; the method still returns true for
        // any other code.
        if(requestCode == FOODLENS_CAMERA_REQ_CODE || requestCode == FOODLENS_INFO_REQ_CODE) {
            onActivityResultInternal(data);
        }
        return true;

    }

    @Override
    public void setUiServiceMode(UIServiceMode uiServiceMode) {
        this.uiServiceMode = uiServiceMode;
    }

    @Override
    public void setToolbarTheme(ToolbarTheme toolbarTheme) {
        this.toolbarTheme = toolbarTheme;
    }

    @Override
    public void setDefaultWidgetTheme(DefaultWidgetTheme defaultWidgetTheme) {
        this.defaultWidgetTheme = defaultWidgetTheme;
    }

    @Override
    public void setBottomWidgetTheme(BottomWidgetTheme bottomWidgetTheme) {
        this.bottomWidgetTheme = bottomWidgetTheme;
    }

    @Override
    public void setDataBundle(FoodLensBundle dataBundle) {
        this.foodLensDataBundle = dataBundle;
    }

    @Override
    public void setUseActivityResult(Boolean useActivityResult) {
        this.useActivityResult = useActivityResult;
    }


    /**
     * For Inner Library
     */
    public static void setIntakeData(RecognitionResult result) {
        if(result instanceof UserSelectedResult) {
            UIServiceImpl.result = (UserSelectedResult) result;
        }
    }

    /**
     * Applies the same success, cancel and error rules as onActivityResultInternal, but takes the
     * error fields as arguments instead of reading them from an Intent, and does not check
     * useActivityResult. It does nothing when no handler is set. Neither path clears the handler
     * or the result, so they stay until the next start call.
     */
    public static void resultCallBack(UIServiceStatus status, String errorType, int errorCode, String errorMSg) {
        if(callback != null) {
            if(result != null) {
                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess()");

                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess() :: recognizedImagePath --> " + result.getRecognizedImage());
                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess() :: eatDate --> " + result.getEatDate());
                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess() :: eatType --> " + result.getEatType());
                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess() :: mealType --> " + result.getMealType().toString());

                callback.onSuccess(result);
            } else {
                // Null type and message become empty strings, so a null error type is reported as
                // a cancel.
                errorType = errorType != null ? errorType : "";
                errorMSg = errorMSg != null ? errorMSg : "";

                if(errorType.isEmpty()) {
                    Log.d(UIServiceResultHandler.class.getSimpleName(), "onCancel()");
                    callback.onCancel();
                } else {
                    BaseError error = null;

                    // Codes 400 to 403 map to specific errors. For example, 401 gives
                    // InvalidAccessTokenError with the message "InvalidAccessToken Error 401". Any
                    // other code, including -1, falls through to the type check below.
                    if (errorCode != -1) {
                        switch (errorCode) {
                            case 400:
                                error = new BadRequestError("BadRequest Error " + errorCode);
                                break;
                            case 401:
                                error = new InvalidAccessTokenError("InvalidAccessToken Error " + errorCode);
                                break;
                            case 402:
                                error = new QuotaLimitExceedError("Quota limit exceed " + errorCode);
                                break;
                            case 403:
                                error = new UnauthorizedError("UnauthorizedError " + errorCode);
                                break;
                        }
                    }

                    //시스템 오류
                    if (error == null) {
                        // Only the exact type "network" gives ServerNotWokError. For example, the
                        // type "network" with the message "timeout" gives "ServerNotWokError
                        // network timeout", and every other non-empty type gives
                        // InvalidContextError.
                        if (!errorType.equals("network")) {
                            error = new InvalidContextError("InvalidContextError " + errorMSg);
                        } else {
                            error = new ServerNotWokError("ServerNotWokError " + errorType + " " + errorMSg);
                        }
                    }

                    Log.e(UIServiceResultHandler.class.getSimpleName(), "onError()");
                    Log.e(UIServiceResultHandler.class.getSimpleName(), "onError() :: errorCode --> " + errorCode);
                    Log.e(UIServiceResultHandler.class.getSimpleName(), "onError() :: errorType --> " + errorType);
                    Log.e(UIServiceResultHandler.class.getSimpleName(), "onError() :: message --> " + error.getMessage());

                    callback.onError(error);
                }
            }
        }
    }

    /**
     * Private Method
     */
    private void onActivityResultInternal(Intent data) {
        // When activity results are turned off, this path reports nothing, not even a cancel.
        if(!useActivityResult) {
            return;
        }

        if(callback != null) {
            if (result != null) {
                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess()");

                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess() :: recognizedImagePath --> " + result.getRecognizedImage());
                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess() :: eatDate --> " + result.getEatDate());
                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess() :: eatType --> " + result.getEatType());
                Log.d(UIServiceResultHandler.class.getSimpleName(), "onSuccess() :: mealType --> " + result.getMealType().toString());

                callback.onSuccess(result);
            } else {
                // A missing Intent means the screen closed with no result extras, which is treated
                // as a cancel.
                if (data != null) {
                    String type = data.getStringExtra("errorType");
                    type = type != null ? type : "";

                    String error = data.getStringExtra("errorMsg");
                    error = error != null ? error : "";

                    // The value -1 marks a missing code and skips the status-code mapping below.
                    int code = data.getIntExtra("errorCode", -1);

                    if(type.isEmpty()) {
                        Log.d(UIServiceResultHandler.class.getSimpleName(), "onCancel()");
                        callback.onCancel();
                    } else {
                        BaseError baseError = null;

                        if (code != -1) {
                            switch (code) {
                                case 400:
                                    baseError = new BadRequestError("BadRequest Error " + code);
                                    break;
                                case 401:
                                    baseError = new InvalidAccessTokenError("InvalidAccessToken Error " + code);
                                    break;
                                case 402:
                                    baseError = new QuotaLimitExceedError("Quota limit exceed " + code);
                                    break;
                                case 403:
                                    baseError = new UnauthorizedError("UnauthorizedError " + code);
                                    break;
                            }
                        }

                        //시스템 오류
                        if (baseError == null) {
                            if (!type.equals("network")) {
                                baseError = new InvalidContextError("InvalidContextError " + error);
                            } else {
                                baseError = new ServerNotWokError("ServerNotWokError " + type + " " + error);
                            }
                        }

                        Log.e(UIServiceResultHandler.class.getSimpleName(), "onError()");
                        Log.e(UIServiceResultHandler.class.getSimpleName(), "onError() :: errorCode --> " + code);
                        Log.e(UIServiceResultHandler.class.getSimpleName(), "onError() :: errorType --> " + type);
                        Log.e(UIServiceResultHandler.class.getSimpleName(), "onError() :: message --> " + baseError.getMessage());

                        callback.onError(baseError);
                    }
                } else {
                    Log.d(UIServiceResultHandler.class.getSimpleName(), "onCancel()");
                    callback.onCancel();
                }
            }
        }
    }

    /**
     * Reads the current themes, data bundle and activity-result flag when it is called, so setters
     * called after a launch do not affect a screen already started. A new ServerInfoProvider is
     * built from the given context on every launch.
     */
    private SDKBundle createSDKBundle(Context context) {
        SDKBundle sdkBundle = new SDKBundle();
        sdkBundle.setServerInfoProvider(new ServerInfoProvider(context));
        sdkBundle.setToolbarTheme(toolbarTheme);
        sdkBundle.setDefaultWidgetTheme(defaultWidgetTheme);
        sdkBundle.setBottomWidgetTheme(bottomWidgetTheme);
        sdkBundle.setDataBundle(foodLensDataBundle);
        sdkBundle.setUseActivityResult(useActivityResult);
        return  sdkBundle;
    }


}
