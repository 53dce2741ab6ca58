/*
 * Meal-recording helpers. They translate between the meal-timing codes held by MealTimingEnum,
 * screen positions and labels, build request payloads, and open meal screens. getFoodAnalysisData
 * flattens an image-analysis result into the form map used to save a meal. Both
 * getMealSummaryJsonAry variants serialize the selected menus into a JSON array through
 * getMenuIdPair. The three shorter showFoodRecordView overloads call the four-argument one, which
 * resolves the tab position and date before starting MealRegisterActivity. Several methods parse
 * timing strings with Integer.valueOf and throw on non-numeric input.
 */
package com.telletia.android.util.food;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.util.Pair;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.android.volley.VolleyError;
import com.telletia.android.MainApplication;
import com.telletia.android.R;
import com.telletia.android.domain.model.ImageAnalysisRequest;
import com.telletia.android.domain.model.MealTiming;
import com.telletia.android.domain.model.MealTimingKt;
import com.telletia.android.domain.model.Nutrient;
import com.telletia.android.foodsuggestion.data.model.FoodSuggestionMenu;
import com.telletia.android.image.ImageAnalysisResultActivity;
import com.telletia.android.infra.api.response.BaseNutrientResponse;
import com.telletia.android.infra.api.response.meal.GraphList;
import com.telletia.android.meal.register.MealRegisterActivity;
import com.telletia.android.network.volley.PostRequest;
import com.telletia.android.pref.PreferenceUtils;
import com.telletia.android.util.common.CaloUtils;
import com.telletia.android.util.common.SimpleDateFormatUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import timber.log.Timber;

public class FoodUtils {

    /**
     * Maps 1 and 2 to 5, 3 to 6 and 4 to 7. Zero and any other value pass through unchanged, so 5
     * stays 5.
     */
    public static int adaptActiveLevel(int level) {
        switch(level) {
            case 0:
                return 0;
            case 1:
                return 5;
            case 2:
                return 5;
            case 3:
                return 6;
            case 4:
                return 7;
            default:
                return level;
        }
    }

    /**
     * createRequestParamNoFoodResults: 店名メニューがなくてどれも選択できない場合のお問合せ用パラメータを作成する
     *
     * @param context the application's context
     * @param menuText the menu text data
     * @param shopText the shop text data
     * @return the parameters which will be attached to request
     */
    public static String createRequestParamNoFoodResults(@NonNull Context context, @NonNull String menuText,
                                                          @Nullable String shopText) {
        // The single segment object is wrapped in a one-element array under "ContactsDatas". A
        // JSONException is ignored, and the possibly incomplete object is still serialized.
        final JSONObject token = new JSONObject();
        try {
            final JSONArray arraySegment = new JSONArray();
            final JSONObject objSegment = new JSONObject();

            objSegment.put("menu_name", menuText);
            objSegment.put("shop_name", shopText);
            // view_id is the int stored under "PREF_FLAG_STATUS_FOOD_REQUEST", turned into a
            // string.
            objSegment.put("view_id", CaloUtils.convertToString(Integer.valueOf(PreferenceUtils.getInt(context,
                    "PREF_FLAG_STATUS_FOOD_REQUEST"))));
            objSegment.put("os_name", "Android");
            objSegment.put("os_ver", CaloUtils.getAndroidVersionName(context));
            objSegment.put("device", CaloUtils.getDeviceName());
            objSegment.put("user_id", CaloUtils.getUserIdStr(context));
            objSegment.put("ver", CaloUtils.getAppVersionName(context));
            objSegment.put("kind_of_login", CaloUtils.getLoginType(context));
            objSegment.put("post_day", SimpleDateFormatUtils.getDateTimeSlush());

            arraySegment.put(objSegment);

            token.put("ContactsDatas", arraySegment);
        } catch (JSONException e) {
        }

        return token.toString();
    }

    public static int decideFoodPosition(Pair<Integer, Integer> currentTime) {
        // Converts the Android Pair of hour and minute into a Kotlin Pair, looks up the meal
        // timing for that time and returns its position.
        return MealTimingKt.getMealTimingTypeByHour(new kotlin.Pair<>(currentTime.first, currentTime.second)).getPosition();
    }

    @Nullable
    public static String endWithCommaCheck(@Nullable String value) {
        // "."で終わる場合は0を追加する
        if (value != null && value.endsWith(".")) {
            // Completes a value that ends in a decimal point, so "1." becomes "1.0". Null and
            // other values come back unchanged.
            value += "0";
        }
        return value;
    }

    public static Map<String, String> getFoodAnalysisData(ImageAnalysisRequest foodResults, @Nullable String mealDate,
                                                          @Nullable Integer type) {
        // A fresh map is built on each call; a value is null wherever the matching request field
        // is null.
        Map<String, String> paramsNonNull = new HashMap<>();

        // A null or empty mealDate falls back to the date carried in the analysis result.
        if (mealDate != null && !mealDate.isEmpty()) {
            paramsNonNull.put("meal_date", mealDate);
        } else {
            paramsNonNull.put("meal_date", foodResults.mealDate);
        }

        // Only 1, 10, 20 and 30 count as explicit types. For any other type, or none, the type
        // comes from the analysis result and the hour from it too, or from the current hour when
        // it is null. With an explicit type such as 20, "20" is sent and a missing hour is derived
        // from that type.
        if (type == null || (type != 1 && type != 10 && type != 20 && type != 30)) {
            paramsNonNull.put("type", foodResults.type);
            // 時間が取れなかった場合は現在時刻にする
            paramsNonNull.put("hour", foodResults.hour == null ? SimpleDateFormatUtils.getCurrentHour() : foodResults.hour);

        } else {
            paramsNonNull.put("type", String.valueOf(type));
            paramsNonNull.put("hour",  foodResults.hour == null ? FoodUtilsKt.getHourByType(String.valueOf(type)) : foodResults.hour);
        }

        paramsNonNull.put("no_meal", "0");

        paramsNonNull.put("percentage", foodResults.percentage);
        paramsNonNull.put("name", foodResults.name);
        paramsNonNull.put("calorie", foodResults.calorie);
        paramsNonNull.put("carbohydrate", foodResults.carbohydrate);
        paramsNonNull.put("protein", foodResults.protein);
        paramsNonNull.put("lipid", foodResults.lipid);
        paramsNonNull.put("salt_amount", foodResults.saltAmount);
        paramsNonNull.put("available_carbohydrate", foodResults.availableCarbohydrate);
        paramsNonNull.put("fiber", foodResults.fiber);
        paramsNonNull.put("description", foodResults.description);
        paramsNonNull.put("image_file", foodResults.imageFile);

        String labelResult = foodResults.label;

        if (labelResult != null) {
            paramsNonNull.put("label", labelResult);
        }

        // image_id is sent only when it converts to a non-null, non-zero Integer. What is sent is
        // the original string, not the converted number.
        Integer imageIdInt = CaloUtils.convertToInteger(foodResults.imageId);

        if (imageIdInt != null && imageIdInt != 0) {
            paramsNonNull.put("image_id", foodResults.imageId);
        }

        String imageAnalysisType = foodResults.imageAnalysisType;
        paramsNonNull.put("image_analysis_type", imageAnalysisType);

        // Bounding-box coordinates are added only for analysis type "2"; the type itself is always
        // sent, even when null.
        if (imageAnalysisType != null && imageAnalysisType.equals("2")) {
            paramsNonNull.put("image_position_xmax", foodResults.imagePositionXMax);
            paramsNonNull.put("image_position_ymax", foodResults.imagePositionYMax);
            paramsNonNull.put("image_position_xmin", foodResults.imagePositionXMin);
            paramsNonNull.put("image_position_ymin", foodResults.imagePositionYMin);
        }

        // Vitamins D, E, B1, B2, B6 and B12 and iron pass through endWithCommaCheck. Vitamins A
        // and C, kalium, calcium and magnesium are sent as received.
        paramsNonNull.put("vitamin_a", foodResults.vitaminA);
        paramsNonNull.put("vitamin_d", endWithCommaCheck(foodResults.vitaminD));
        paramsNonNull.put("vitamin_e", endWithCommaCheck(foodResults.vitaminE));
        paramsNonNull.put("vitamin_b1", endWithCommaCheck(foodResults.vitaminB1));
        paramsNonNull.put("vitamin_b2", endWithCommaCheck(foodResults.vitaminB2));
        paramsNonNull.put("vitamin_b6", endWithCommaCheck(foodResults.vitaminB6));
        paramsNonNull.put("vitamin_b12", endWithCommaCheck(foodResults.vitaminB12));
        paramsNonNull.put("vitamin_c", foodResults.vitaminC);
        paramsNonNull.put("kalium", foodResults.kalium);
        paramsNonNull.put("calcium", foodResults.calcium);
        paramsNonNull.put("magnesium", foodResults.magnesium);
        paramsNonNull.put("iron", endWithCommaCheck(foodResults.iron));
        paramsNonNull.put("label_info", foodResults.labelInfo);
        paramsNonNull.put("label_info_all", foodResults.labelInfoAll);

        paramsNonNull.put("reference_restaurant_menu_id", foodResults.restaurantMenuId);
        Timber.i("label_info: " + paramsNonNull.get("label_info"));
        Timber.i("label_info_all: " + paramsNonNull.get("label_info_all"));
        Timber.i("reference_restaurant_menu_id: " + paramsNonNull.get("reference_restaurant_menu_id"));

        return paramsNonNull;
    }


    /**
     * Only "10" and "20" are matched; every other code, including "30" and "1", yields the food3
     * label.
     */
    public static String getFoodNameByThreeMealType(@NonNull Context context, @NonNull String type) {
        if (type.equals("10")) {
            return context.getString(R.string.food1);
        } else if (type.equals("20")) {
            return context.getString(R.string.food2);
        } else {
            return context.getString(R.string.food3);
        }
    }

    /**
     * Each preset percentage (200, 100, 75, 50, 25) selects its own radio button with false. Any
     * other value, such as 120, selects rb_enter with true.
     */
    public static Pair<Integer, Boolean> getFoodSelectedButtonId(int percentage) {

        int id;
        boolean directionIn;

        switch (percentage) {
            case 200:
                id = R.id.rb_200;
                directionIn = false;
                break;
            case 100:
                id = R.id.rb_100;
                directionIn = false;
                break;
            case 75:
                id = R.id.rb_75;
                directionIn = false;
                break;
            case 50:
                id = R.id.rb_50;
                directionIn = false;
                break;
            case 25:
                id = R.id.rb_25;
                directionIn = false;
                break;
            default:
                id = R.id.rb_enter;
                directionIn = true;
                break;
        }

        return new Pair<>(id, directionIn);
    }

    /**
     * Returns a display label and the raw hour for a timing code: if getHourByType gives "8", the
     * pair is ("8時頃", "8").
     */
    public static Pair<String, String> getFoodTimingDefault(@NonNull String type) {
        String hour = FoodUtilsKt.getHourByType(type);
        return new Pair<>(String.format("%s時頃",hour), hour);
    }

    @Deprecated
    public static int getFoodTypePosition(@NonNull Context context, @NonNull String mealTypeName) {
        // Reverse lookup from a label to its code: food1 gives 10, food2 gives 20, food3 gives 30
        // and food4 gives 1. An unknown label is logged and then thrown as a RuntimeException.
        if(context.getString(R.string.food1).equals(mealTypeName)){
            return Integer.valueOf(MealTimingEnum.TYPE_BREAKFAST.getMealTiming());
        } else if(context.getString(R.string.food2).equals(mealTypeName)) {
            return Integer.valueOf(MealTimingEnum.TYPE_LUNCH.getMealTiming());
        } else if(context.getString(R.string.food3).equals(mealTypeName)) {
            return Integer.valueOf(MealTimingEnum.TYPE_DINNER.getMealTiming());
        } else if(context.getString(R.string.food4).equals(mealTypeName)) {
            return Integer.valueOf(MealTimingEnum.TYPE_SNACK.getMealTiming());
        } else {
            String errorMsg = "meal type:" + mealTypeName + " is unexpected type";
            Timber.e(errorMsg);
            throw new RuntimeException(errorMsg);
        }
    }

    /**
     * 選択されているメニューをJSON配列にして返す
     * @return　JSON配列の文字列
     */
    @NonNull
    public static String getMealSummaryJsonAry(@NonNull List<FoodSuggestionMenu> selectedFoodSummary) {
        // Menus for which getMenuIdPair finds no id are skipped. Each kept menu becomes an object
        // holding its percent as text under "percentage" plus its id under the key getMenuIdPair
        // chose. A JSONException leaves the result at its initial value.
        String result = "";
        try {
            final JSONArray jsonArray = new JSONArray();
            for (FoodSuggestionMenu foodSummary : selectedFoodSummary) {
                final JSONObject jsonObject = new JSONObject();
                Pair<String, String> pair = getMenuIdPair(foodSummary);
                if (pair == null) {
                    continue;
                }
                jsonObject.put("percentage", CaloUtils.convertToString(Integer.valueOf(foodSummary.getPercent())));
                jsonObject.put(pair.first, pair.second);
                jsonArray.put(jsonObject);
            }
            result = jsonArray.toString();
        } catch (final JSONException e) {
        }
        return result;
    }


    public static String getMealTimingName(@NonNull Context context, @NonNull String name) {

        String mealTiming;

        // Integer.valueOf throws NumberFormatException for non-numeric input. Code 1 maps to the
        // morning label, 20 to noon and 30 to night. Any other code, including 10, falls back to
        // the morning label.
        switch(Integer.valueOf(name)) {
            case 1:
                mealTiming = context.getString(R.string.feature_morning);
                break;
            case 20:
                mealTiming = context.getString(R.string.feature_noon);
                break;
            case 30:
                mealTiming = context.getString(R.string.feature_night);
                break;
            default:
                mealTiming = context.getString(R.string.feature_morning);
        }

        return mealTiming;

    }

    public static Pair<String, String> getMenuIdPair(FoodSuggestionMenu foodSummary) {
        // Checks ids in a fixed priority: general, restaurant, self, then analyzed. The first
        // non-null id wins and is returned with its JSON key; null means no id is set.
        if (foodSummary.getGeneralMenuId() != null) {
            return Pair.create("general_menu_id", foodSummary.getGeneralMenuId());
        } else if (foodSummary.getRestaurantMenuId() != null) {
            return Pair.create("restaurant_menu_id", foodSummary.getRestaurantMenuId());
        } else if (foodSummary.getSelfMenuId() != null) {
            return Pair.create("self_menu_id", foodSummary.getSelfMenuId());
        } else if (foodSummary.getAnalyzedMenuId() != null) {
            return Pair.create("analyzed_menu_id", foodSummary.getAnalyzedMenuId());
        } else {
            return null;
        }
    }

    public static Nutrient getNutrientModelDataSetByType(GraphList nutrient,
                                                         GraphList nutrientDemandList,
                                                         int selectedMenu) {
        Nutrient nutrientViewModel = new Nutrient();
        int type;

        // Converts a tab index to a timing code: 1 gives 10, 2 gives 20, 3 gives 30 and 4 gives 1.
        // Anything else becomes -1, which is passed to getByType as is.
        switch (selectedMenu){
            case 4:
                type = 1;
                break;
            case 1:
                type = 10;
                break;
            case 2:
                type = 20;
                break;
            case 3:
                type = 30;
                break;
            default:
                type = -1;
        }

        // Both lists are read with the same code, so the intake and demand values describe the
        // same meal slot.
        BaseNutrientResponse nutrientValue = nutrient.getByType(type);
        BaseNutrientResponse nutrientDemandValue = nutrientDemandList.getByType(type);

        // Demand values fill the plain setters and intake values fill the matching Intake setters.
        // This is done field by field for calorie, protein, lipid, carbohydrate, salt, available
        // carbohydrate and fiber.
        nutrientViewModel.setCalorie(nutrientDemandValue.getCalorie());
        nutrientViewModel.setCalorieIntake(nutrientValue.getCalorie());
        nutrientViewModel.setProtein(nutrientDemandValue.getProtein());
        nutrientViewModel.setProteinIntake(nutrientValue.getProtein());
        nutrientViewModel.setLipid(nutrientDemandValue.getLipid());
        nutrientViewModel.setLipidIntake(nutrientValue.getLipid());;
        nutrientViewModel.setCarbohydrate(nutrientDemandValue.getCarbohydrate());
        nutrientViewModel.setCarbohydrateIntake(nutrientValue.getCarbohydrate());
        nutrientViewModel.setSaltAmount(nutrientDemandValue.getSaltAmount());
        nutrientViewModel.setSaltAmountIntake(nutrientValue.getSaltAmount());
        nutrientViewModel.setAvailableCarbohydrate(nutrientDemandValue.getAvailableCarbohydrate());
        nutrientViewModel.setAvailableCarbohydrateIntake(nutrientValue.getAvailableCarbohydrate());
        nutrientViewModel.setFiber(nutrientDemandValue.getFiber());
        nutrientViewModel.setFiberIntake(nutrientValue.getFiber());

        return nutrientViewModel;
    }

    public static int getShowPosition(@NonNull String mealTiming) {
        int position;

        // Maps a timing code to a display position: "20" gives 1, "30" gives 2 and "1" gives 3,
        // while "10" or any other number gives 0. This matches getType, which maps 0 back to "10",
        // 1 to "20" and 2 to "30".
        switch(Integer.valueOf(mealTiming)){
            case 1:
                position = 3;
                break;
            case 20:
                position = 1;
                break;
            case 30:
                position = 2;
                break;
            default:
                position = 0;
        }

        return position;
    }

    public static String getType(int position) {
        String  type;

        // Inverse of getShowPosition: positions 0 to 2 give the breakfast, lunch and dinner codes.
        // Any other position, such as 3 or -1, gives the snack code "1".
        switch (position) {
            case 0:
                type = MealTimingEnum.TYPE_BREAKFAST.getMealTiming();
                break;
            case 1:
                type = MealTimingEnum.TYPE_LUNCH.getMealTiming();
                break;
            case 2:
                type = MealTimingEnum.TYPE_DINNER.getMealTiming();
                break;
            default:
                type = MealTimingEnum.TYPE_SNACK.getMealTiming();
                break;
        }

        return type;
    }

    public static void requestPostNoContext(Application application, @NonNull String url, @NonNull String params) {
        // Both listeners only log, so the caller never learns the outcome. The request goes onto
        // the application's queue, and the cast throws ClassCastException unless the Application
        // is a MainApplication.
        PostRequest request = new PostRequest(
                str -> Timber.d("success %s", str),
                (VolleyError error) -> Timber.d("failed %s", error.toString()),
                url,
                params);

        ((MainApplication)application).requestQueue.add(request);
    }

    /**
     * showFoodRecordView: to show the meal record screen
     */
    public static void showFoodRecordView(@Nullable Activity activity) {
        // Opens the meal register screen with no date, timing or index. The four-argument overload
        // then uses the preference date and a position taken from the current time.
        showFoodRecordView(activity, null, null, null);
    }

    /**
     * showImageAnalysisResults: to show image analysis results screen fullscreen
     */
    public static void showImageAnalysisResults(@Nullable Activity activity) {
        // Opens the analysis results screen, passes 0 for both the enter and exit animations to
        // suppress the transition, then logs an analytics event.
        ImageAnalysisResultActivity.start(activity, true);
        activity.overridePendingTransition(0, 0); // NOTE: remove slide animation
        ((MainApplication) activity.getApplication()).sendFACustomEvent(
                "original_meal_flow", null, null, "TOP_result_of_analysis",
                "meal");
    }

    /**
     * showFoodRecordView: to show the meal record screen
     *
     * @param activity The calling activity instance
     * @param mealIndex Meal index to show
     */
    public static void showFoodRecordView(@Nullable Activity activity, int mealIndex) {
        showFoodRecordView(activity, null, null, mealIndex);
    }

    /**
     * showFoodRecordView: to show the meal record screen
     *
     * @param activity The calling activity instance
     * @param date date to record
     * @param mealTiming meal timing number
     */
    public static void showFoodRecordView(@Nullable Activity activity, @Nullable String date, @Nullable String mealTiming) {
        showFoodRecordView(activity, date, mealTiming, null);
    }

    /**
     * showFoodRecordView: to show the meal record screen
     *
     * @param activity The calling activity instance
     * @param date date to record
     * @param mealTiming meal timing number
     * @param mealIndex Meal index to show
     */
    public static void showFoodRecordView(@Nullable Activity activity, @Nullable String date, @Nullable String mealTiming, @Nullable Integer mealIndex) {
        // Returns without starting or logging anything for a missing or finishing activity, or
        // when the click guard reports a repeated tap.
        if (activity == null || activity.isFinishing()) {
            return;
        }

        // checking action click event preventing double click
        if (!CaloUtils.isClickEvent()) {
            return;
        }

        int position;
        int hour = Integer.valueOf(SimpleDateFormatUtils.getCurrentHour());
        // A timing string equal to a MealTiming number selects tab 0 to 3 for morning, lunch,
        // dinner or snack. Null or any other value falls back to the position for the current hour
        // and minute.
        if (String.valueOf(MealTiming.Morning.getNumber()).equals(mealTiming)) {
            position = 0;
        } else if (String.valueOf(MealTiming.Lunch.getNumber()).equals(mealTiming)) {
            position = 1;
        } else if (String.valueOf(MealTiming.Dinner.getNumber()).equals(mealTiming)) {
            position = 2;
        } else if (String.valueOf(MealTiming.Snack.getNumber()).equals(mealTiming)) {
            position = 3;
        } else {
            position = decideFoodPosition(SimpleDateFormatUtils.getCurrentHourMinutes());
        }

        // A null or empty date falls back to the date saved under "PREF_DATE_AT_CLICK_ADD".
        if (date == null || date.isEmpty()) {
            date = PreferenceUtils.getString(activity, "PREF_DATE_AT_CLICK_ADD");
        }
        // The index is passed only when it is given, which picks the start overload. The analytics
        // event is sent after the screen is started.
        if (mealIndex != null) {
            MealRegisterActivity.start(activity, date, position, mealIndex);
        } else {
            MealRegisterActivity.start(activity, date, position);
        }

        ((MainApplication) activity.getApplication()).sendFACustomEvent(
                "original_meal_flow", null, null, "TOP_meal_fab",
                "meal");
    }

    /**
     * 選択されているメニューをJSON配列にして返す
     * @return　JSON配列の文字列
     */
    @NonNull
    public static String getMealSummaryJsonAry(@NonNull Map<Long,FoodSuggestionMenu> selectedFoodSummary) {
        // Same shape as the List variant, but every entry gets percentage "100". The array follows
        // the map's entry iteration order, and the Long keys are not written.
        String result = "";
        try {
            final JSONArray jsonArray = new JSONArray();
            for (Map.Entry<Long, FoodSuggestionMenu> entry : selectedFoodSummary.entrySet()) {
                final JSONObject jsonObject = new JSONObject();
                Pair<String,String> pair = getMenuIdPair(entry.getValue());
                if(pair == null) {
                    continue;
                }
                jsonObject.put("percentage", "100");
                jsonObject.put(pair.first, pair.second);
                jsonArray.put(jsonObject);
            }
            result = jsonArray.toString();
        } catch (final JSONException e) {
        }
        return result;
    }
}
