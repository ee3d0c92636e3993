/*
 * Runs food recognition against a remote server and then gathers nutrition for the recognized
 * foods, reporting through handler callbacks. An image, given as bytes or as a Bitmap, is checked,
 * decoded, optionally saved, scaled to 1024x1024 and sent as one multi-predict request. Each box
 * the server returns is cropped from the unscaled image and sent as its own predict request; if no
 * boxes come back, the whole image is predicted once as a single food. The fields result,
 * predictCnt, totalCandidateCount, imageFileUrl and currentError hold one recognition's state and
 * are shared by all its Retrofit callbacks, so a second recognition on the same instance writes
 * over the first. predictCnt counts down predict responses; at zero, countPredicted either
 * finishes or starts nutrition lookups, which totalCandidateCount counts down to the final
 * onSuccess. Standalone nutrition-by-id and name-search calls use none of this state.
 */
package com.dalvatra.foodlens.sdk.ui.network;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.os.AsyncTask;

import com.dalvatra.foodlens.sdk.LanguageConfig;
import com.dalvatra.foodlens.sdk.NetworkService;
import com.dalvatra.foodlens.sdk.NutritionResultHandler;
import com.dalvatra.foodlens.sdk.NutritionRetrieveMode;
import com.dalvatra.foodlens.sdk.RecognizeResultHandler;
import com.dalvatra.foodlens.sdk.SearchResultHandler;
import com.dalvatra.foodlens.sdk.errors.BaseError;
import com.dalvatra.foodlens.sdk.errors.ImageDecodingError;
import com.dalvatra.foodlens.sdk.errors.InvalidAccessTokenError;
import com.dalvatra.foodlens.sdk.errors.InvalidContextError;
import com.dalvatra.foodlens.sdk.errors.InvalidServerResponseError;
import com.dalvatra.foodlens.sdk.errors.QuotaLimitExceedError;
import com.dalvatra.foodlens.sdk.errors.ServerNotWokError;
import com.dalvatra.foodlens.sdk.network.Server;
import com.dalvatra.foodlens.sdk.network.model.Box;
import com.dalvatra.foodlens.sdk.network.model.Food;
import com.dalvatra.foodlens.sdk.network.model.FoodPosition;
import com.dalvatra.foodlens.sdk.network.model.FoodSearchResult;
import com.dalvatra.foodlens.sdk.network.model.Nutrition;
import com.dalvatra.foodlens.sdk.network.model.NutritionResult;
import com.dalvatra.foodlens.sdk.network.model.RecognitionResult;
import com.dalvatra.foodlens.sdk.network.model.rawtype.MultiPredict;
import com.dalvatra.foodlens.sdk.network.model.rawtype.Predict;
import com.dalvatra.foodlens.sdk.network.model.rawtype.RawBox;
import com.dalvatra.foodlens.sdk.network.model.rawtype.RawFood;
import com.dalvatra.foodlens.sdk.network.model.rawtype.RawMeal;
import com.dalvatra.foodlens.sdk.network.model.rawtype.RawNutrition;
import com.dalvatra.foodlens.sdk.ui.define.Defines;
import com.dalvatra.foodlens.sdk.ui.network.provider.ServerInfoProvider;
import com.dalvatra.foodlens.sdk.ui.util.BitmapEditUtil;
import com.dalvatra.foodlens.sdk.ui.util.BitmapIOUtil;
import com.dalvatra.foodlens.sdk.ui.util.BitmapPredictUtil;
import com.dalvatra.foodlens.sdk.ui.util.BitmapUtil;
import com.google.android.gms.common.GooglePlayServicesNotAvailableException;
import com.google.android.gms.common.GooglePlayServicesRepairableException;
import com.google.android.gms.security.ProviderInstaller;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class NetworkServiceImpl implements NetworkService {
    /**
     * Read by checkBasicCondition, by both image-saving paths and by getLaunuage on every request.
     */
    private Context context;
    private boolean isInProgress = false;

    /**
     * Folder name passed to BitmapUtil.saveBitmap2File for fullImage.jpg; per-food crops go to
     * Defines.SAVE_PATH instead.
     */
    private String imageStorePath = "foodlensStore";

    /**
     * When true, the full image is saved as fullImage.jpg and its path is set on the result; in
     * the single-food path that path also becomes the food image path.
     */
    private boolean saveOriginalImage = true;
    /**
     * When true, each food position gets a saved image path: the crop file in the multi-box path,
     * or the full image path in the single-food path (empty if saveOriginalImage is false).
     */
    private boolean saveEachFoodImage = true;
    /**
     * NO_NUTRITION skips lookups, ALL_NUTRITION looks up every food of every position, and any
     * other mode looks up only the first food of each non-empty position.
     */
    private NutritionRetrieveMode nutritionRetrieveMode = NutritionRetrieveMode.TOP1_NUTRITION_ONLY;

    /**
     * DEVICE means the device locale's country code is sent; any other value is sent as is.
     */
    private LanguageConfig languageConfig = LanguageConfig.DEVICE;
    /**
     * Filename returned by multi-predict, sent with every later predict request; only the
     * byte-array multi entry resets it to empty.
     */
    private String imageFileUrl = "";
    /**
     * Supplies the company token checked before recognition and configures every Server built
     * here.
     */
    private ServerInfoProvider serviceInfo;

    /**
     * Number of predict requests still to be accounted for, either by a successful response or by
     * a box that threw during preparation.
     */
    private int predictCnt ;
    /**
     * Number of nutrition lookups still outstanding in the current recognition.
     */
    private int totalCandidateCount;
    /**
     * Replaced with a new RecognitionResult on the worker thread of each recognition and handed to
     * onSuccess when all steps finish.
     */
    private RecognitionResult result;

    private static double CROP_MARGIN_RATIO = 0.05;

    /**
     * First error of the current recognition; while non-null, parseResult and predict responses
     * return early. Each recognition entry point clears it.
     */
    private BaseError currentError = null;


    public NetworkServiceImpl(Context context) {
        this.context = context;
        serviceInfo = new ServerInfoProvider(context);
    }

    @Override
    public void predictMultipleFood(byte[] data, final RecognizeResultHandler resultHandler) {

        // checkBasicCondition has already called onError when it fails, so returning here sends no
        // second callback.
        if (!checkBasicCondition(resultHandler))
            return;

        currentError = null;
        // Cleared so a filename from an earlier recognition is not sent with this one's predict
        // requests.
        imageFileUrl = "";

        if (data == null) {
            currentError = new ImageDecodingError("input data is null");
            resultHandler.onError(currentError);
            return;
        }

        // BitmapFactory returns null for undecodable bytes; the Bitmap overload then reports an
        // ImageDecodingError.
        Bitmap orgBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
		final int MAX_SIZE = 3500;
        // Both sides must exceed 3500 to trigger the resize: 4000x3000 is passed on unchanged,
        // while 4000x4000 goes through resizeBitmapWithSize with 3500.
        if (orgBitmap != null && orgBitmap.getWidth() > MAX_SIZE && orgBitmap.getHeight() > MAX_SIZE) {
            float maxVal = 3500;
            orgBitmap = BitmapEditUtil.resizeBitmapWithSize(orgBitmap, maxVal);
        }

        // The Bitmap overload repeats checkBasicCondition and the null check before starting the
        // worker thread.
        predictMultipleFood(orgBitmap, resultHandler);

    }

    @Override
    public void predictMultipleFood(final Bitmap foodImage, final RecognizeResultHandler resultHandler) {
        if (!checkBasicCondition(resultHandler))
            return;

        currentError = null;

        if (foodImage == null) {
            currentError = new ImageDecodingError("input data is null");
            resultHandler.onError(currentError);
            return;
        }

        // Saving, scaling and compressing run on a new thread, so after start the method returns
        // at once and every later outcome arrives through resultHandler.
        Thread thread = new Thread() {
            @Override
            public void run() {
                result = new RecognitionResult();

                Bitmap orgBitmap = foodImage;
                String origImagePath = "";
                if (saveOriginalImage) {
                    origImagePath = BitmapUtil.saveBitmap2File(context, orgBitmap, imageStorePath, "fullImage.jpg");
                    result.setRecognizedImagePath(origImagePath);
                }

                BitmapPredictUtil instance = BitmapPredictUtil.INSTANCE;

                // The image is always scaled to 1024x1024; these values are used to
                // normalize the predicted object regions.
                Integer predictedWidth = 1024;
                Integer predictedHeight = 1024;

                // Aspect ratio is not kept: 2048x1536 becomes 1024x1024, x scaled by 0.5 and y by
                // 2/3, and parseResult undoes this per axis.
                Bitmap predictBitmap = Bitmap.createScaledBitmap(orgBitmap, predictedWidth, predictedHeight, true);

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                predictBitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);


                // The scaled size and the unscaled bitmap are both passed on so boxes from the
                // server can be mapped back to original pixels.
                predictMultipleFood(predictBitmap.getWidth(), predictBitmap.getHeight(),
                        orgBitmap, os.toByteArray(), resultHandler);
            }
        };

        thread.start();
    }

    /**
     * Treats the whole image as one food and sends one predict request, skipping multi-predict.
     */
    public void predictSingleFood(final Bitmap foodImage, final RecognizeResultHandler resultHandler) {

        if (!checkBasicCondition(resultHandler))
            return;

        currentError = null;

        if (foodImage == null) {
            currentError = new ImageDecodingError("input data is null");
            resultHandler.onError(currentError);
            return;
        }


        Thread thread = new Thread() {
            @Override
            public void run() {
                result = new RecognitionResult();

                Bitmap orgBitmap = foodImage;
                String origImagePath = "";
                if (saveOriginalImage) {
                    origImagePath = BitmapUtil.saveBitmap2File(context, orgBitmap, imageStorePath, "fullImage.jpg");
                    result.setRecognizedImagePath(origImagePath);
                }

                Bitmap squareBitmap = orgBitmap;
                // A non-square image is center-cropped with scale 1.0 before being resized to 512,
                // so only the square crop is sent to the server.
                if (orgBitmap.getWidth() != orgBitmap.getHeight()) {
                    squareBitmap = BitmapUtil.cropCenterBitmapWithScale(orgBitmap, 1.0f);
                }

                BitmapPredictUtil instance = BitmapPredictUtil.INSTANCE;
                Bitmap predictBitmap = BitmapUtil.resizeBitmapWithSize(squareBitmap, 512.0f);

                ByteArrayOutputStream os = new ByteArrayOutputStream();
                predictBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);

                // The position box spans the whole input bitmap, not the square crop that was
                // sent.
                Box box = new Box();
                box.setXmin(0);
                box.setXmax(orgBitmap.getWidth());
                box.setYmin(0);
                box.setYmax(orgBitmap.getHeight());

                FoodPosition foodPos = new FoodPosition();
                foodPos.setImagePosition(box);
                if(saveEachFoodImage)
                    foodPos.setFoodImagePath(origImagePath);
                result.putFoodPosition(foodPos);
                // Exactly one request is outstanding, so countPredicted finishes after its
                // successful response.
                predictCnt = 1;
                predictSingleImage(foodPos, os.toByteArray(), resultHandler);

            }
        };
        thread.start();
    }

    public void predictSingleFood(byte[] data, final RecognizeResultHandler resultHandler) {

        if (!checkBasicCondition(resultHandler))
            return;

        currentError = null;

        if (data == null) {
            currentError = new ImageDecodingError("input data is null");
            resultHandler.onError(currentError);
            return;
        }

        // Unlike the multi-food byte entry, no size cap is applied; a null decode is reported by
        // the Bitmap overload.
        Bitmap orgBitmap = BitmapFactory.decodeStream(new ByteArrayInputStream(data));
        predictSingleFood(orgBitmap, resultHandler);
    }

    /**
     * Sends the whole scaled image in one multi-predict request and hands a successful body to
     * parseResult.
     */
    private void predictMultipleFood(final int predictedWidth, final int predictedHeight,
                                     final Bitmap orgBitmap,
                                     final byte[] imageData, final RecognizeResultHandler resultHandler) {

        Server server = new Server(serviceInfo);
        {
            String lang = getLaunuage();
            server.multiPredict(imageData, lang, new Callback<MultiPredict>() {
                @Override
                public void onResponse(Call<MultiPredict> call, Response<MultiPredict> response) {
                    if (response.isSuccessful()) {
                        MultiPredict res = response.body();
                        parseResult(predictedWidth, predictedHeight, orgBitmap, imageData, res, resultHandler);
                    } else {

                        // HTTP 402 maps to QuotaLimitExceedError; every other unsuccessful code
                        // maps to InvalidServerResponseError.
                        if(response.code() == 402) {
                            currentError = new QuotaLimitExceedError("Quota Limit exceeded! " + response.code());
                            resultHandler.onError(currentError);
                        }
                        else {
                            currentError = new InvalidServerResponseError("MultiPredict Failed! " + response.code());
                            resultHandler.onError(currentError);
                        }
                    }
                }

                @Override
                public void onFailure(Call<MultiPredict> call, Throwable t) {
                    // Network or conversion failures end the recognition with the throwable's
                    // message.
                    currentError = new InvalidServerResponseError("MultiPredict Failed! " + t.getMessage());
                    resultHandler.onError(currentError);
                }
            });
        }
    }


    private void parseResult(final int predictedWidth, final int predictedHeight, Bitmap bitmap, byte[] imageData, final MultiPredict res, final RecognizeResultHandler resultHandler) {

        // An error already reported for this recognition stops all further work.
        if (currentError != null)
            return;

        RawBox[] boxes = null;

        try {
            if (res == null) {
                currentError = new InvalidServerResponseError("Return is null");
                resultHandler.onError(currentError);
                return;
            }

            boxes = res.getBoxes();

            // Kept so each per-box predict request refers to the same uploaded image; an empty or
            // missing name leaves the previous value.
            if (res.getFilename() != null && res.getFilename().length() > 0) {
                imageFileUrl = res.getFilename();
            }



            // With no boxes, the compressed 1024x1024 bytes go through predictSingleFood, which
            // decodes them, saves fullImage.jpg again when enabled and records a 0..1024 box.
            if (boxes == null || boxes.length == 0) {
                predictCnt = 1;
                predictSingleFood(imageData, resultHandler);
                return;
            }
        } catch (Exception e) {
            currentError = new InvalidServerResponseError(e.getMessage());
            resultHandler.onError(currentError);
            return;
        }

        // Set to the full box count before any per-box request is sent, so countPredicted cannot
        // reach zero while boxes remain.
        predictCnt = boxes.length;

        // Ratios map server coordinates back: for a 2048x1536 original, widthRatio is 0.5 and
        // heightRatio about 0.667, so a box edge at x=100, y=100 becomes x=200, y=150.
        final float widthRatio = (float)predictedWidth / (float)bitmap.getWidth();
        final float heightRatio = (float)predictedHeight / (float)bitmap.getHeight();

        // The whole list of boxes is passed to cropPredictImage along with the index, so the crop
        // routine sees every box, not only the current one.
        ArrayList<Rect> rects = new ArrayList<Rect>();
        for(int i=0 ; i < boxes.length ; i++) {
            rects.add(boxes[i].toRect());
        }



        for (int i = 0; i < boxes.length; i++) {
            try {
                RawBox orgBox = boxes[i];

                FoodPosition foodPos = new FoodPosition();
                // The position is added before cropping, so positions in the result keep the
                // server's box order. If a later step in this iteration throws, the exception is
                // printed, the box is counted as done and that position keeps no foods.
                result.putFoodPosition(foodPos);

                // Box takes xmin, xmax, ymin, ymax in that order; the int casts truncate toward
                // zero.
                Box box = new Box((int) (orgBox.getXmin() / widthRatio),
                        (int) (orgBox.getXmax() /  widthRatio),
                        (int) (orgBox.getYmin() / heightRatio),
                        (int) (orgBox.getYmax() / heightRatio));
                foodPos.setImagePosition(box);

                Bitmap basciPredictBitmap = BitmapPredictUtil.INSTANCE.cropPredictImage(bitmap, rects, i, widthRatio, heightRatio);
                ByteArrayOutputStream os = new ByteArrayOutputStream();
                // The JPEG bytes stay in os, so the crop can be recycled before the request is
                // sent.
                basciPredictBitmap.compress(Bitmap.CompressFormat.JPEG, 90, os);
                basciPredictBitmap.recycle();


                    /* Food Image crop */
                double boxOrgWidth = (int) (orgBox.getXmin() / widthRatio);
                // Despite their names, these hold the box's left and top edges in original pixels,
                // truncated to int as in the Box above.
                double boxOrgHeight = (int) (orgBox.getYmin() / heightRatio);
                double boxEndX = (int) (orgBox.getXmax() / widthRatio);
                double boxEndY = (int) (orgBox.getYmax() / heightRatio);



                // This crop, with 0.1 as its first argument, only feeds the saved food image; the
                // predict request uses the earlier crop.
                Bitmap foodBitmap = BitmapUtil.cropBitmap(0.1,
                        bitmap.getWidth(), bitmap.getHeight(),
                        bitmap,
                        boxOrgWidth, boxOrgHeight,
                        boxEndX, boxEndY);
                float prefSize = 299.0f;
                Bitmap resizeFoodBitmap = BitmapUtil.resizeBitmapWithSize(foodBitmap, prefSize);

                String imagePath = "";
                // Files are named by box index, such as 0.jpg and 1.jpg, so a later recognition
                // with as many boxes writes over them.
                if (saveEachFoodImage)
                    imagePath = BitmapIOUtil.saveBitmap2File(context, resizeFoodBitmap,
                            Defines.SAVE_PATH, String.format("%d.jpg", i));

                // The resized copy is released once written to file; only its path stays on the
                // position.
                resizeFoodBitmap.recycle();
                resizeFoodBitmap = null;

                if (saveEachFoodImage)
                    foodPos.setFoodImagePath(imagePath);

                // Requests are issued one after another under this instance's lock; their
                // responses arrive later in any order.
                predictSingleImage(foodPos, os.toByteArray(), resultHandler);

            } catch (Exception e) {

                // A box that throws is counted as done unless an error is already set, so the
                // other boxes can still complete the recognition.
                e.printStackTrace();
                if (currentError == null)
                    countPredicted(resultHandler);
            }
        }
    }

    /**
     * Synchronized only while building and issuing the request; the callbacks below run outside
     * the lock.
     */
    private synchronized void predictSingleImage(final FoodPosition foodPos,
                                    final byte[] imageData, final RecognizeResultHandler resultHandler) {

        Server server = new Server(serviceInfo);
        String lang = getLaunuage();
        server.predict(imageData, lang, imageFileUrl, new Callback<Predict>() {
            @Override
            public void onResponse(Call<Predict> call, Response<Predict> response) {

                // Once any error has been reported, later successful responses are dropped so
                // onSuccess is not reached.
                if(currentError != null)
                    return;

                if (response.isSuccessful()) {
                    Predict res = response.body();
                    // Foods from every meal are appended to this position in server order; the
                    // first one appended becomes index 0, which the top-1 nutrition mode uses.
                    RawMeal[] meal = res.getMeal();

                    for (RawMeal mealCont : meal) {

                        RawFood[] foodCont = mealCont.getFoodList();

                        for (RawFood food : foodCont) {

                            // Nutrition starts as null and is filled in later by getNutrition when
                            // a lookup succeeds.
                            Food foodItem = new Food(
                                    food.getFoodName(),
                                    food.getId(),
                                    food.getKeyName(),
                                    food.getManufacturer(),
                                    null);

                            foodPos.putFood(foodItem);
                        }
                    }

                    // Only successful predict responses count down. predictCnt must already hold
                    // the full request count before the first request is sent.
                    countPredicted(resultHandler);
                } else {

                    // Same code mapping as multi-predict; the error also stops parseResult and
                    // later predict responses.
                    if(response.code() == 402) {
                        currentError = new QuotaLimitExceedError("Quota Limit exceeded! " + response.code());
                        resultHandler.onError(currentError);
                    }
                    else {
                        currentError = new InvalidServerResponseError("Predict Failed! " + response.code());
                        resultHandler.onError(currentError);
                    }
                }
            }

            @Override
            public void onFailure(Call<Predict> call, Throwable t) {
                // A network failure on any one box ends the whole recognition with an error.
                currentError = new InvalidServerResponseError("Predict Failed! " + t.getMessage());
                resultHandler.onError(currentError);
            }
        });
    }

    /**
     * One box is done. Once every box has answered, the result goes on to nutrition lookup or
     * straight to onSuccess.
     */
    private void countPredicted(final RecognizeResultHandler resultHandler) {
        // With 3 boxes, predictCnt starts at 3; the third successful response or caught exception
        // brings it to 0 and starts the next step.
        predictCnt--;
        if (predictCnt == 0) {
            // The mode is read at this moment, so changing it while a recognition runs affects
            // that recognition.
            if (nutritionRetrieveMode != NutritionRetrieveMode.NO_NUTRITION) {
                getNutritionInfo(resultHandler);
            } else {
                resultHandler.onSuccess(result);
            }
        }
    }

    private void getNutritionInfo(final RecognizeResultHandler resultHandler) {

        // The total is counted in full before any lookup is sent, so a fast response cannot reach
        // zero early. When no position has any food, no request is made and resultHandler's
        // onSuccess is called directly from this method.
        totalCandidateCount = 0;

        // Each food counts: positions with 3 and 2 foods give 5 lookups.
        if(nutritionRetrieveMode == NutritionRetrieveMode.ALL_NUTRITION) {
            List<FoodPosition> foodPositionList = result.getFoodPositions();
            for(FoodPosition fp : foodPositionList) {
                totalCandidateCount += fp.getFoodCount();
            }
            if (totalCandidateCount == 0) {
                resultHandler.onSuccess(result);
                return;
            }

            for(FoodPosition fp : foodPositionList) {
                List<Food> foods = fp.getFoods();
                for (Food food : foods) {
                    getNutrition(food, resultHandler);
                }

            }
        } else {
            // Each non-empty position counts once: positions with 3, 0 and 2 foods give 2 lookups,
            // for the first food of the first and third.
            List<FoodPosition> foodPositionList = result.getFoodPositions();
            for(FoodPosition fp : foodPositionList) {
                if(fp.getFoodCount() > 0)
                    totalCandidateCount++;
            }
            if (totalCandidateCount == 0) {
                resultHandler.onSuccess(result);
                return;
            }

            for(FoodPosition fp : foodPositionList) {
                if(fp.getFoodCount() > 0) {
                    Food food = fp.getFoodAtIndex(0);
                    getNutrition(food, resultHandler);
                }

            }
        }
    }

    /**
     * Success and failure both count down, so onSuccess is still reached when lookups fail; those
     * foods keep null nutrition.
     */
    private void getNutrition(final Food food, final RecognizeResultHandler resultHandler) {
        Server server = new Server(serviceInfo);

        server.foodinfo(food.getFoodId(), new Callback<RawNutrition>() {
            @Override
            public void onResponse(Call<RawNutrition> call, Response<RawNutrition> response) {

                // Retrofit gives a null body for an unsuccessful response, so such a lookup only
                // counts down without setting nutrition.
                RawNutrition nut = response.body();


                totalCandidateCount--;

                if(nut != null) {
                    Nutrition nutrition = nut.toNutrition();
                    food.setNutrition(nutrition);
                }


                // The last lookup to answer, whichever it is, delivers the finished result.
                if(totalCandidateCount == 0) {
                    resultHandler.onSuccess(result);
                }
            }

            @Override
            public void onFailure(Call<RawNutrition> call, Throwable t) {

                totalCandidateCount--;

                if(totalCandidateCount == 0) {
                    resultHandler.onSuccess(result);
                }
            }
        });
    }

    /**
     * Returns false after calling onError when the context or the company token is missing;
     * callers must stop on false.
     */
    private boolean checkBasicCondition(RecognizeResultHandler resultHandler) {
        if (context == null) {
            resultHandler.onError(new InvalidContextError("Context is null"));
            return false;
        }

        if (serviceInfo.getCompanyToken() == null) {
            resultHandler.onError(new InvalidAccessTokenError("CompanyToken is null"));
            return false;
        }

        return true;
    }

    /**
     * A standalone lookup by food id; it reads and writes none of the recognition fields.
     */
    @Override
    public void getNutritionInfo(int foodId, final NutritionResultHandler nutritionResultHandler) {
        Server server = new Server(serviceInfo);

        server.foodinfo(foodId, new Callback<RawNutrition>() {
            @Override
            public void onResponse(Call<RawNutrition> call, Response<RawNutrition> response) {

                // A successful response with an empty body is reported as an error rather than as
                // an empty result.
                if (response.isSuccessful()) {
                    RawNutrition nut = response.body();

                    if (nut != null) {
                        Nutrition nutrition = nut.toNutrition();
                        NutritionResult nutritionResult = new NutritionResult(nutrition);
                        nutritionResultHandler.onSuccess(nutritionResult);
                    } else {
                        nutritionResultHandler.onError(new ServerNotWokError("Response is null"));
                    }
                } else {
                    if(response.code() == 402) {
                        // The error goes only to this handler and does not affect a prediction
                        // in progress.
                        nutritionResultHandler.onError(new QuotaLimitExceedError("Quota Limit exceeded! " + response.code()));
                    }
                    else {
                        nutritionResultHandler.onError(new InvalidServerResponseError("Invalid error " + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<RawNutrition> call, Throwable t) {
                // Failures here use ServerNotWokError, unlike the recognition path, which uses
                // InvalidServerResponseError.
                nutritionResultHandler.onError(new ServerNotWokError(t.getMessage()));
            }
        });
    }



    @Override
    public void searchFoodsByName(String foodName, final SearchResultHandler searchResultHandler) {
        Server server = new Server(serviceInfo);

        server.searchFoodbyName(foodName, new Callback<FoodSearchResult>() {
            @Override
            public void onResponse(Call<FoodSearchResult> call, Response<FoodSearchResult> response) {

                if (response.isSuccessful()) {
                    FoodSearchResult searchResult = response.body();

                    if (searchResult != null) {

                        searchResultHandler.onSuccess(searchResult);
                    } else {
                        searchResultHandler.onError(new ServerNotWokError("Response is null"));
                    }
                } else {
                    // HTTP 402 maps to QuotaLimitExceedError; other unsuccessful codes map to
                    // InvalidServerResponseError.
                    if(response.code() == 402) {
                        searchResultHandler.onError(new QuotaLimitExceedError("Quota Limit exceeded! " + response.code()));
                    }
                    else {
                        searchResultHandler.onError(new InvalidServerResponseError("Invalid error " + response.code()));
                    }
                }
            }

            @Override
            public void onFailure(Call<FoodSearchResult> call, Throwable t) {
                searchResultHandler.onError(new ServerNotWokError(t.getMessage()));
            }
        });
    }

    @Override
    public boolean isSaveOriginalImage() {
        return saveOriginalImage;
    }

    @Override
    public void setSaveOriginalImage(boolean saveOriginalImage) {
        // Read on the worker thread when it starts, so a change applies from the next recognition.
        this.saveOriginalImage = saveOriginalImage;
    }

    @Override
    public boolean isSaveEachFoodImage() {
        return saveEachFoodImage;
    }

    @Override
    public void setSaveEachFoodImage(boolean saveEachFoodImage) {
        this.saveEachFoodImage = saveEachFoodImage;
    }

    @Override
    public NutritionRetrieveMode getNutritionRetrieveMode() {
        return nutritionRetrieveMode;
    }

    @Override
    public void setNutritionRetrieveMode(NutritionRetrieveMode nutritionRetrieveMode) {
        // Read when the predict count reaches zero, so a change can affect a recognition already
        // in progress.
        this.nutritionRetrieveMode = nutritionRetrieveMode;
    }

    @Override
    public LanguageConfig getLanguageConfig() {
        return languageConfig;
    }

    @Override
    public void setLanguageConfig(LanguageConfig languageConfig) {
        // Read by getLaunuage on every request, including those of a recognition already in
        // progress.
        this.languageConfig = languageConfig;
    }

    /**
     * Returns the device locale's country code, such as "US", unless languageConfig's value
     * differs from DEVICE's, in which case that value is returned.
     */
    public String getLaunuage() {
        String lang = context.getResources().getConfiguration().locale.getCountry();
        if(!languageConfig.getValue().equals(LanguageConfig.DEVICE.getValue())) {
            lang = languageConfig.getValue();
        }
        return lang;
    }

    /**
     * Runs ProviderInstaller.installIfNeeded on an AsyncTask background thread; both Play services
     * exceptions are caught with no action, leaving the current provider in place.
     */
    private void installTls12(final Context context) {
        AsyncTask<Void, Void, Void> asyncTask = new AsyncTask<Void, Void, Void>() {
            @Override
            protected Void doInBackground(Void... params) {
                try {
                    ProviderInstaller.installIfNeeded(context);
                } catch (GooglePlayServicesRepairableException e) {
                } catch (GooglePlayServicesNotAvailableException e) {
                }
                return null;
            }
        };

        asyncTask.execute();
    }
}
