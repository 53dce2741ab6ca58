/*
 * Converts the JSON object for the my-page index to a MyPageIndexResponse and back, using Moshi
 * adapters built once in the constructor for each field type. fromJson walks the object's keys,
 * matches each one against a fixed name table and sends its value to the adapter for that slot,
 * keeping every result in a local variable. After the loop it builds the response and throws if a
 * required key was never seen. The required keys are all but eight: error_message, invalid_token,
 * vitamin_mineral, memo, notice_unread, top_notice, pfc_look_back and week_calorie_freely. toJson
 * writes the same keys back in the table's order.
 */
package com.telletia.android.infra.api.response.meal

import com.telletia.android.domain.model.BloodGlucose
import com.telletia.android.domain.model.BloodPressure
import com.telletia.android.domain.model.Exercise
import com.telletia.android.domain.model.ExerciseHistories
import com.telletia.android.domain.model.Fat
import com.telletia.android.domain.model.NoMealResponse
import com.telletia.android.domain.model.Nutrients
import com.telletia.android.domain.model.OtherNutritionList
import com.telletia.android.domain.model.PfcLookBack
import com.telletia.android.domain.model.TopNotice
import com.telletia.android.domain.model.WeekCalorieFreely
import com.telletia.android.domain.model.Weight
import com.telletia.android.infra.api.response.RegisteredMealResponse
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class MyPageIndexResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MyPageIndexResponse>() {

    /**
     * The position of each name here is the index that selectName returns, and the numbered
     * branches in fromJson depend on it. Inserting or reordering a name means renumbering those
     * branches, or values will land in the wrong property. The table holds 29 names, indices 0 to
     * 28.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "result", "error_message", "invalid_token", "date", "weight", "fat", "exercises",
        "graph_basis", "graph_chart", "graph_sum", "histories", "no_meal", "calorie",
        "exercise", "carbohydrate", "salt_amount", "protein", "lipid", "available_carbohydrate",
        "fiber", "vitamin_mineral", "image_analysis_count", "memo", "bloodpressures",
        "bloodglucoses", "notice_unread", "top_notice", "pfc_look_back", "week_calorie_freely"
    )

    /**
     * Used for both result and date. The last argument to moshi.adapter only names a property for
     * Moshi's error messages, so sharing an adapter between properties with different names is
     * harmless.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet<Annotation>(), "result")
    /**
     * Shared by error_message, invalid_token and memo, the three string fields that may be null or
     * absent.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet<Annotation>(), "errorMessage")
    private val weightAdapter: JsonAdapter<Weight> = moshi.adapter(Weight::class.java, emptySet<Annotation>(), "weight")
    private val fatAdapter: JsonAdapter<Fat> = moshi.adapter(Fat::class.java, emptySet<Annotation>(), "fat")
    private val listOfExerciseHistoriesAdapter: JsonAdapter<List<ExerciseHistories>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ExerciseHistories::class.java),
        emptySet<Annotation>(),
        "exercises"
    )
    /**
     * One adapter serves graph_basis, graph_chart and graph_sum, since all three decode to
     * GraphList.
     */
    private val graphListAdapter: JsonAdapter<GraphList> = moshi.adapter(GraphList::class.java, emptySet<Annotation>(), "graphBasisList")
    /**
     * The JSON key for this list is "histories", not a name matching registeredMeals, so renaming
     * the key means changing the options table and toJson together.
     */
    private val listOfRegisteredMealResponseAdapter: JsonAdapter<List<RegisteredMealResponse>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, RegisteredMealResponse::class.java),
        emptySet<Annotation>(),
        "registeredMeals"
    )
    private val noMealResponseAdapter: JsonAdapter<NoMealResponse> = moshi.adapter(NoMealResponse::class.java, emptySet<Annotation>(), "noMeal")
    /**
     * Reused for seven keys, from calorie through fiber, that all decode to Nutrients.
     */
    private val nutrientsAdapter: JsonAdapter<Nutrients> = moshi.adapter(Nutrients::class.java, emptySet<Annotation>(), "calorie")
    private val exerciseAdapter: JsonAdapter<Exercise> = moshi.adapter(Exercise::class.java, emptySet<Annotation>(), "exercise")
    private val nullableOtherNutritionListAdapter: JsonAdapter<OtherNutritionList?> = moshi.adapter(
        OtherNutritionList::class.java, emptySet<Annotation>(), "otherNutrition")
    /**
     * Int::class.java is the primitive int, which is right for the required image_analysis_count.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet<Annotation>(), "imageAnalysisCount")
    private val listOfBloodPressureAdapter: JsonAdapter<List<BloodPressure>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BloodPressure::class.java),
        emptySet<Annotation>(),
        "bloodpressures"
    )
    private val listOfBloodGlucoseAdapter: JsonAdapter<List<BloodGlucose>> = moshi.adapter(
        Types.newParameterizedType(List::class.java, BloodGlucose::class.java),
        emptySet<Annotation>(),
        "bloodglucoses"
    )
    /**
     * javaObjectType asks Moshi for the boxed Integer adapter, which Moshi makes null-safe, so a
     * JSON null in notice_unread decodes to null instead of failing as the primitive adapter
     * would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet<Annotation>(), "notificationUnreadCount")
    private val nullableTopNoticeAdapter: JsonAdapter<TopNotice?> = moshi.adapter(TopNotice::class.java, emptySet<Annotation>(), "topNotice")
    private val nullablePfcLookBackAdapter: JsonAdapter<PfcLookBack?> = moshi.adapter(
        PfcLookBack::class.java, emptySet<Annotation>(), "pfcLookBack")
    private val nullableWeekCalorieFreelyAdapter: JsonAdapter<WeekCalorieFreely?> = moshi.adapter(
        WeekCalorieFreely::class.java, emptySet<Annotation>(), "weekCalorieFreely")

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "MyPageIndexResponse" + ')'
    }

    /**
     * Every field starts as null so that, after the loop, null can mean "key never seen" for
     * required fields. If a key appears twice, the later value overwrites the earlier one.
     */
    override fun fromJson(reader: JsonReader): MyPageIndexResponse {
        reader.beginObject()
        var result: String? = null
        var errorMessage: String? = null
        var invalidToken: String? = null
        var dateYyyyMmDd: String? = null
        var weight: Weight? = null
        var fat: Fat? = null
        var exercises: List<ExerciseHistories>? = null
        var graphBasisList: GraphList? = null
        var graphChartList: GraphList? = null
        var graphSumList: GraphList? = null
        var registeredMeals: List<RegisteredMealResponse>? = null
        var noMeal: NoMealResponse? = null
        var calorie: Nutrients? = null
        var exercise: Exercise? = null
        var carbohydrate: Nutrients? = null
        var saltAmount: Nutrients? = null
        var protein: Nutrients? = null
        var lipid: Nutrients? = null
        var availableCarbohydrate: Nutrients? = null
        var fiber: Nutrients? = null
        var otherNutrition: OtherNutritionList? = null
        var imageAnalysisCount: Int? = null
        var memo: String? = null
        var bloodpressures: List<BloodPressure>? = null
        var bloodglucoses: List<BloodGlucose>? = null
        var notificationUnreadCount: Int? = null
        var topNotice: TopNotice? = null
        var pfcLookBack: PfcLookBack? = null
        var weekCalorieFreely: WeekCalorieFreely? = null
        while (reader.hasNext()) {
            // selectName returns the key's index in options, or -1 when the key is not in the
            // table.
            when (reader.selectName(options)) {
                // For a required field, an explicit JSON null is rejected at once. The error names
                // both the Kotlin property and the JSON key, for example result and "result".
                0 -> result = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result", "result", reader)
                // For an optional field, null is stored as is. If the key never appears, the field
                // keeps its initial null, so absent and null give the same result.
                1 -> errorMessage = nullableStringAdapter.fromJson(reader)
                2 -> invalidToken = nullableStringAdapter.fromJson(reader)
                // The JSON key "date" fills dateYyyyMmDd, and the error messages name both.
                3 -> dateYyyyMmDd = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("dateYyyyMmDd", "date", reader)
                4 -> weight = weightAdapter.fromJson(reader) ?: throw Util.unexpectedNull("weight", "weight", reader)
                5 -> fat = fatAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fat", "fat", reader)
                6 -> exercises = listOfExerciseHistoriesAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exercises", "exercises", reader)
                7 -> graphBasisList = graphListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graphBasisList", "graph_basis", reader)
                8 -> graphChartList = graphListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graphChartList", "graph_chart", reader)
                9 -> graphSumList = graphListAdapter.fromJson(reader) ?: throw Util.unexpectedNull("graphSumList", "graph_sum", reader)
                // A null list is rejected, but an empty list is accepted as a valid value.
                10 -> registeredMeals = listOfRegisteredMealResponseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("registeredMeals", "histories", reader)
                11 -> noMeal = noMealResponseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("noMeal", "no_meal", reader)
                12 -> calorie = nutrientsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calorie", "calorie", reader)
                13 -> exercise = exerciseAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exercise", "exercise", reader)
                14 -> carbohydrate = nutrientsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("carbohydrate", "carbohydrate", reader)
                15 -> saltAmount = nutrientsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("saltAmount", "salt_amount", reader)
                16 -> protein = nutrientsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("protein", "protein", reader)
                17 -> lipid = nutrientsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lipid", "lipid", reader)
                18 -> availableCarbohydrate = nutrientsAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("availableCarbohydrate", "available_carbohydrate", reader)
                19 -> fiber = nutrientsAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiber", "fiber", reader)
                // The key vitamin_mineral fills the otherNutrition property and may be null.
                20 -> otherNutrition = nullableOtherNutritionListAdapter.fromJson(reader)
                // Because intAdapter reads a primitive int, a JSON null may be rejected inside the
                // adapter before this check is reached. Either way the value ends up as an error.
                21 -> imageAnalysisCount = (intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("imageAnalysisCount", "image_analysis_count", reader)
                )
                22 -> memo = nullableStringAdapter.fromJson(reader)
                23 -> bloodpressures = listOfBloodPressureAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bloodpressures", "bloodpressures", reader)
                24 -> bloodglucoses = listOfBloodGlucoseAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("bloodglucoses", "bloodglucoses", reader)
                25 -> notificationUnreadCount = nullableIntAdapter.fromJson(reader)
                26 -> topNotice = nullableTopNoticeAdapter.fromJson(reader)
                27 -> pfcLookBack = nullablePfcLookBackAdapter.fromJson(reader)
                28 -> weekCalorieFreely = nullableWeekCalorieFreelyAdapter.fromJson(reader)
                -1 -> {
                    // When no name matches, the name has not been consumed yet, so it must be
                    // skipped before its value. Skipping keeps unknown server keys from breaking
                    // decoding.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // Closes the object only after every key has been read, so the reader is left just past
        // this object for the caller.
        reader.endObject()
        // Required fields still null here were missing from the JSON. For example, a body without
        // "date" throws a missingProperty error naming dateYyyyMmDd and "date". Optional fields
        // pass through as null.
        return MyPageIndexResponse(
            result = result ?: throw Util.missingProperty("result", "result", reader),
            errorMessage = errorMessage,
            invalidToken = invalidToken,
            dateYyyyMmDd = dateYyyyMmDd ?: throw Util.missingProperty("dateYyyyMmDd", "date", reader),
            weight = weight ?: throw Util.missingProperty("weight", "weight", reader),
            fat = fat ?: throw Util.missingProperty("fat", "fat", reader),
            exercises = exercises ?: throw Util.missingProperty("exercises", "exercises", reader),
            graphBasisList = graphBasisList ?: throw Util.missingProperty("graphBasisList", "graph_basis", reader),
            graphChartList = graphChartList ?: throw Util.missingProperty("graphChartList", "graph_chart", reader),
            graphSumList = graphSumList ?: throw Util.missingProperty("graphSumList", "graph_sum", reader),
            registeredMeals = registeredMeals ?: throw Util.missingProperty("registeredMeals", "histories", reader),
            noMeal = noMeal ?: throw Util.missingProperty("noMeal", "no_meal", reader),
            calorie = calorie ?: throw Util.missingProperty("calorie", "calorie", reader),
            exercise = exercise ?: throw Util.missingProperty("exercise", "exercise", reader),
            carbohydrate = carbohydrate ?: throw Util.missingProperty("carbohydrate", "carbohydrate", reader),
            saltAmount = saltAmount ?: throw Util.missingProperty("saltAmount", "salt_amount", reader),
            protein = protein ?: throw Util.missingProperty("protein", "protein", reader),
            lipid = lipid ?: throw Util.missingProperty("lipid", "lipid", reader),
            availableCarbohydrate = availableCarbohydrate ?: throw Util.missingProperty("availableCarbohydrate", "available_carbohydrate", reader),
            fiber = fiber ?: throw Util.missingProperty("fiber", "fiber", reader),
            otherNutrition = otherNutrition,
            imageAnalysisCount = imageAnalysisCount ?: throw Util.missingProperty("imageAnalysisCount", "image_analysis_count", reader),
            memo = memo,
            bloodpressures = bloodpressures ?: throw Util.missingProperty("bloodpressures", "bloodpressures", reader),
            bloodglucoses = bloodglucoses ?: throw Util.missingProperty("bloodglucoses", "bloodglucoses", reader),
            notificationUnreadCount = notificationUnreadCount,
            topNotice = topNotice,
            pfcLookBack = pfcLookBack,
            weekCalorieFreely = weekCalorieFreely
        )
    }

    /**
     * The adapter itself refuses a null top-level value. A caller that needs to write null must
     * use the nullSafe wrapper, as the message says.
     */
    override fun toJson(writer: JsonWriter, value: MyPageIndexResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Keys are written in the same order as the options table, and each uses the same adapter
        // as when reading, so a written object can be read back by fromJson.
        writer.beginObject()
        writer.name("result")
        stringAdapter.toJson(writer, value.result)
        writer.name("error_message")
        nullableStringAdapter.toJson(writer, value.errorMessage)
        writer.name("invalid_token")
        nullableStringAdapter.toJson(writer, value.invalidToken)
        writer.name("date")
        stringAdapter.toJson(writer, value.dateYyyyMmDd)
        writer.name("weight")
        weightAdapter.toJson(writer, value.weight)
        writer.name("fat")
        fatAdapter.toJson(writer, value.fat)
        writer.name("exercises")
        listOfExerciseHistoriesAdapter.toJson(writer, value.exercises)
        writer.name("graph_basis")
        graphListAdapter.toJson(writer, value.graphBasisList)
        writer.name("graph_chart")
        graphListAdapter.toJson(writer, value.graphChartList)
        writer.name("graph_sum")
        graphListAdapter.toJson(writer, value.graphSumList)
        // registeredMeals goes back out under the "histories" key, matching index 10 on the read
        // side.
        writer.name("histories")
        listOfRegisteredMealResponseAdapter.toJson(writer, value.registeredMeals)
        writer.name("no_meal")
        noMealResponseAdapter.toJson(writer, value.noMeal)
        writer.name("calorie")
        nutrientsAdapter.toJson(writer, value.calorie)
        writer.name("exercise")
        exerciseAdapter.toJson(writer, value.exercise)
        writer.name("carbohydrate")
        nutrientsAdapter.toJson(writer, value.carbohydrate)
        writer.name("salt_amount")
        nutrientsAdapter.toJson(writer, value.saltAmount)
        writer.name("protein")
        nutrientsAdapter.toJson(writer, value.protein)
        writer.name("lipid")
        nutrientsAdapter.toJson(writer, value.lipid)
        writer.name("available_carbohydrate")
        nutrientsAdapter.toJson(writer, value.availableCarbohydrate)
        writer.name("fiber")
        nutrientsAdapter.toJson(writer, value.fiber)
        // otherNutrition is written under vitamin_mineral, matching index 20 on the read side.
        writer.name("vitamin_mineral")
        nullableOtherNutritionListAdapter.toJson(writer, value.otherNutrition)
        writer.name("image_analysis_count")
        // The non-null Int property is passed to the primitive adapter, so no null can reach it
        // here.
        intAdapter.toJson(writer, value.imageAnalysisCount)
        writer.name("memo")
        nullableStringAdapter.toJson(writer, value.memo)
        writer.name("bloodpressures")
        listOfBloodPressureAdapter.toJson(writer, value.bloodpressures)
        writer.name("bloodglucoses")
        listOfBloodGlucoseAdapter.toJson(writer, value.bloodglucoses)
        writer.name("notice_unread")
        // notificationUnreadCount is written under the key notice_unread through the boxed
        // adapter, because it may be null.
        nullableIntAdapter.toJson(writer, value.notificationUnreadCount)
        writer.name("top_notice")
        nullableTopNoticeAdapter.toJson(writer, value.topNotice)
        writer.name("pfc_look_back")
        nullablePfcLookBackAdapter.toJson(writer, value.pfcLookBack)
        writer.name("week_calorie_freely")
        // This is the last of the 29 keys, matching index 28 in the options table.
        nullableWeekCalorieFreelyAdapter.toJson(writer, value.weekCalorieFreely)
        writer.endObject()
    }
}
