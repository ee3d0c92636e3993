/*
 * Turns prediction results into Food2 records, scales per-food nutrition by quantity, and picks
 * per-list uIds. Both create(Predict...) overloads read only the first meal and its first food.
 * They take keyName from that meal and fall back to the food's keyName when the meal has none.
 * When there is no such food they return a Food2 with no fields set. generateUid draws random ids
 * in 1..9999 and retries while an id is already used in the list.
 */
package com.dalvatra.foodlens.sdk.ui.util;

import com.dalvatra.foodlens.sdk.ui.network.models.Box;
import com.dalvatra.foodlens.sdk.ui.network.models.Food;
import com.dalvatra.foodlens.sdk.ui.network.models.Food2;
import com.dalvatra.foodlens.sdk.ui.network.models.Meal;
import com.dalvatra.foodlens.sdk.ui.network.models.Nutrition;
import com.dalvatra.foodlens.sdk.ui.network.models.Predict;

import java.util.ArrayList;
import java.util.Random;

public class Food2Util {
    /**
     * Each kept food yields one Nutrition with every nutrient multiplied by quantity, e.g. 200
     * kcal at quantity 1.5 gives 300. Skipped foods leave no gap, so output indexes need not match
     * input indexes.
     */
    public static ArrayList<Nutrition> toNutritionList(ArrayList<Food2> list) {
        ArrayList<Nutrition> mList = new ArrayList<>();
        for (Food2 item : list) {
            // Skip foods without a valid id or without nutrition
            if ((item.getId() < 0 && item.getCustomId() <= 0) || item.getNutrition() == null)
                continue;

            Nutrition nutrition = new Nutrition();
            Nutrition raw = item.getNutrition();

            float quantity = item.getQuantity();
            nutrition.setCalories(raw.getCalories() * quantity);
            nutrition.setTotalGram(raw.getTotalGram() * quantity);
            nutrition.setCalcium(raw.getCalcium() * quantity);
            nutrition.setCarbonHydrate(raw.getCarbonHydrate() * quantity);
            nutrition.setCholesterol(raw.getCholesterol() * quantity);
            nutrition.setDietaryFiber(raw.getDietaryFiber() * quantity);
            nutrition.setFat(raw.getFat() * quantity);
            nutrition.setTransFat(raw.getTransFat() * quantity);
            nutrition.setProtein(raw.getProtein() * quantity);
            nutrition.setSaturatedFat(raw.getSaturatedFat() * quantity);
            nutrition.setSugar(raw.getSugar() * quantity);
            nutrition.setSodium(raw.getSodium() * quantity);
            nutrition.setVitaminA(raw.getVitaminA() * quantity);
            nutrition.setVitaminB(raw.getVitaminB() * quantity);
            nutrition.setVitaminC(raw.getVitaminC() * quantity);
            nutrition.setVitaminD(raw.getVitaminD() * quantity);
            nutrition.setVitaminE(raw.getVitaminE() * quantity);
            mList.add(nutrition);
        }

        return mList;
    }

    /**
     * Sets only identity, name, key and image fields; predict, box and predictId stay unset.
     */
    public static Food2 create(int fId, int uId, String name, String keyName, String imgUrl) {
        Food2 food2 = new Food2();
        food2.setId(fId);
        food2.setFoodName(name);
        food2.setKeyName(keyName);
        food2.setImgUrl(imgUrl);
        food2.setuId(uId);

        return food2;
    }

    /**
     * predictId is fixed at 0 here, unlike the overload below, which takes it as onlineId.
     */
    public static Food2 create(Predict predict) {
        Meal[] meals = null;
        Food[] foods = null;
        String keyName = "";

        if ((meals = predict.getMeal()) != null && meals.length > 0) {
            foods = meals[0].getFoodList();

            // keyName
            keyName = meals[0].getKeyName();
        }
        // If the meal's keyName is null or empty, the first food's keyName is used instead.
        if ((keyName == null || keyName.isEmpty()) && foods != null && foods.length > 0)
            keyName = foods[0].getKeyName();

        Food2 food2 = new Food2();
        if (foods != null && foods.length > 0) {
            food2 = new Food2();
            food2.setId(foods[0].getId());
            food2.setFoodName(foods[0].getFoodName());
            food2.setKeyName(keyName);
            food2.setPredictId(0);
            food2.setPredict(predict);
        }

        return food2;
    }

    /**
     * Same selection as create(Predict), plus image, box, online prediction id and uId, all set
     * only when a first food exists.
     */
    public static Food2 create(Predict predict, Box box, String imgUrl, int onlineId, int uId) {
        Meal[] meals = null;
        Food[] foods = null;
        String keyName = "";

        if ((meals = predict.getMeal()) != null && meals.length > 0) {
            foods = meals[0].getFoodList();

            // keyName
            keyName = meals[0].getKeyName();
        }
        if ((keyName == null || keyName.isEmpty()) && foods != null && foods.length > 0)
            keyName = foods[0].getKeyName();

        Food2 food2 = new Food2();
        if (foods != null && foods.length > 0) {
            food2 = new Food2();
            food2.setId(foods[0].getId());
            food2.setFoodName(foods[0].getFoodName());
            food2.setKeyName(keyName);
            food2.setImgUrl(imgUrl);
            food2.setBox(box);
            food2.setPredictId(onlineId);
            food2.setPredict(predict);
            food2.setuId(uId);
        }

        return food2;
    }

    /**
     * nextInt(9999) + 1 yields 1..9999. After 20 colliding draws the last value is returned even
     * if already used. For a null or empty list the first draw is returned.
     */
    public static int generateUid(ArrayList<Food2> items) {
        int uId = 0;
        final int listSize = (items == null || items.size() <= 0) ? 0 : items.size();

        Random rand = new Random();
        rand.setSeed(System.currentTimeMillis() + listSize);
        for (int i = 0; i < 20; i++) {
            uId = rand.nextInt(9999) + 1;
            if (!checkDuplicated(uId, items))
                break;
        }

        return uId;
    }

    private static boolean checkDuplicated(int value, ArrayList<Food2> items) {
        boolean duplicatedUId = false;
        // Linear scan; a null list never reports a duplicate.
        for (int i = 0; items != null && i < items.size(); i++) {
            if (value == items.get(i).getuId()) {
                duplicatedUId = true;
                break;
            }
        }

        return duplicatedUId;
    }
}
