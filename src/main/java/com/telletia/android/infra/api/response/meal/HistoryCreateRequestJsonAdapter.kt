/*
 * Converts HistoryCreateRequest objects to and from JSON objects for Moshi, mapping each
 * snake_case key to a Kotlin property. Reading matches keys against a fixed option table and
 * parses each value with one of three shared adapters into a local variable. Only after the object
 * closes does it build the request, failing on any required key that never appeared. Writing emits
 * all 38 keys in one fixed order. The option table's order must stay aligned with the when-branch
 * indices in fromJson, and imagePath is handled apart from the rest because it is set on the built
 * object rather than passed to the constructor.
 */
package com.telletia.android.infra.api.response.meal

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * Moshi is used only during construction, to look up the three value adapters; every field is a
 * val, so one instance serves repeated reads and writes with no per-call state kept between them.
 */
class HistoryCreateRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HistoryCreateRequest>() {
    /**
     * selectName returns the position of a key in this list, so index 0 is meal_date and index 37
     * is imagePath. Inserting or reordering a name here shifts every branch number in fromJson,
     * and that change must be mirrored there. Matching is on the exact JSON key, such as
     * salt_amount, not the Kotlin name saltAmount.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("meal_date",
            "type", "percentage", "hour", "name", "description", "calorie",
            "protein", "lipid", "carbohydrate", "salt_amount",
            "available_carbohydrate", "fiber", "vitamin_a", "vitamin_d",
            "vitamin_e", "vitamin_b1", "vitamin_b2", "vitamin_b6",
            "vitamin_b12", "vitamin_c", "kalium", "calcium", "magnesium",
            "iron", "saturated_fat", "cholesterol", "n3_fatty_acid",
            "n6_fatty_acid", "folate", "molybdenum", "selenium", "copper",
            "zinc", "phosphorus", "base64Image", "menu_foodstuff_type",
            "imagePath")
    /**
     * One String adapter is shared by every required text property; the third argument only labels
     * the lookup for Moshi's error messages. A null result from it is rejected by the ?: throw at
     * each use in fromJson.
     */
    private val stringAdapter: JsonAdapter<String> =
            moshi.adapter(String::class.java, emptySet(), "mealDate")
    /**
     * Used only for percentage. Because Int::class.java is the primitive int type, the value must
     * be a JSON number that fits in an Int; a fractional or out-of-range number fails inside the
     * reader.
     */
    private val intAdapter: JsonAdapter<Int> =
            moshi.adapter(Int::class.java, emptySet(),
            "percentage")
    /**
     * Same String lookup as stringAdapter, but typed nullable for the three optional keys
     * base64Image, menu_foodstuff_type and imagePath, where a JSON null is kept rather than
     * rejected.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
            moshi.adapter(String::class.java, emptySet(), "base64Image")

    /**
     * Fixed label used when the adapter is printed; it names the target type and depends on no
     * state.
     */
    override fun toString(): String = buildString(42) {
            append("GeneratedJsonAdapter(").append("HistoryCreateRequest").append(')') }

    /**
     * Reads one JSON object in a single pass, with the reader positioned at its start. Keys may
     * arrive in any order, a repeated key overwrites its earlier value, and the required-field
     * checks wait until the whole object has been consumed.
     */
    override fun fromJson(reader: JsonReader): HistoryCreateRequest {
        // Every local starts null so that null can mean the key was not seen; for required
        // properties this is unambiguous because a present JSON null is rejected on the spot.
        var mealDate: String? = null
        var type: String? = null
        // Boxed Int? rather than Int so an absent key can be told apart from 0; a JSON value of 0
        // is accepted and kept.
        var percentage: Int? = null
        var hour: String? = null
        var name: String? = null
        var description: String? = null
        var calorie: String? = null
        var protein: String? = null
        var lipid: String? = null
        var carbohydrate: String? = null
        var saltAmount: String? = null
        var availableCarbohydrate: String? = null
        var fiber: String? = null
        var vitaminA: String? = null
        var vitaminD: String? = null
        var vitaminE: String? = null
        var vitaminB1: String? = null
        var vitaminB2: String? = null
        var vitaminB6: String? = null
        var vitaminB12: String? = null
        var vitaminC: String? = null
        var kalium: String? = null
        var calcium: String? = null
        var magnesium: String? = null
        var iron: String? = null
        var saturatedFat: String? = null
        var cholesterol: String? = null
        var n3FattyAcid: String? = null
        var n6FattyAcid: String? = null
        var folate: String? = null
        var molybdenum: String? = null
        var selenium: String? = null
        var copper: String? = null
        var zinc: String? = null
        var phosphorus: String? = null
        var base64Image: String? = null
        var menuFoodStuffType: String? = null
        var imagePath: String? = null
        // imagePath needs this extra flag because null alone cannot separate an absent key from an
        // explicit null: both leave imagePath null, but only the explicit null sets the flag.
        var imagePath_isSet: Boolean = false
        reader.beginObject()
        while (reader.hasNext()) {
            // The branch index is the key's position in options; -1 means the key is not in the
            // table.
            when (reader.selectName(this.options)) {
                // A required key fails as soon as its value is JSON null, and the error names both
                // the Kotlin property and the JSON key, for example mealDate and meal_date.
                0 -> mealDate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("mealDate",
                        "meal_date", reader)
                1 -> type = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type",
                        reader)
                // The only required number. If the key is missing entirely, the check after the
                // loop fails instead of this one.
                2 -> percentage = this.intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("percentage",
                        "percentage", reader)
                3 -> hour = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("hour", "hour",
                        reader)
                4 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name", "name",
                        reader)
                5 -> description = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("description", "description", reader)
                6 -> calorie = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calorie",
                        "calorie", reader)
                7 -> protein = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("protein",
                        "protein", reader)
                8 -> lipid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("lipid",
                        "lipid", reader)
                9 -> carbohydrate = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("carbohydrate", "carbohydrate", reader)
                10 -> saltAmount = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("saltAmount", "salt_amount", reader)
                11 -> availableCarbohydrate =
                        this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("availableCarbohydrate",
                        "available_carbohydrate", reader)
                12 -> fiber = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("fiber",
                        "fiber", reader)
                13 -> vitaminA = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vitaminA", "vitamin_a", reader)
                14 -> vitaminD = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vitaminD", "vitamin_d", reader)
                15 -> vitaminE = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vitaminE", "vitamin_e", reader)
                16 -> vitaminB1 = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vitaminB1", "vitamin_b1", reader)
                17 -> vitaminB2 = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vitaminB2", "vitamin_b2", reader)
                18 -> vitaminB6 = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vitaminB6", "vitamin_b6", reader)
                19 -> vitaminB12 = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vitaminB12", "vitamin_b12", reader)
                20 -> vitaminC = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("vitaminC", "vitamin_c", reader)
                21 -> kalium = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("kalium",
                        "kalium", reader)
                22 -> calcium = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("calcium",
                        "calcium", reader)
                23 -> magnesium = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("magnesium", "magnesium", reader)
                24 -> iron = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iron",
                        "iron", reader)
                25 -> saturatedFat = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("saturatedFat", "saturated_fat", reader)
                26 -> cholesterol = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("cholesterol", "cholesterol", reader)
                27 -> n3FattyAcid = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("n3FattyAcid", "n3_fatty_acid", reader)
                28 -> n6FattyAcid = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("n6FattyAcid", "n6_fatty_acid", reader)
                29 -> folate = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("folate",
                        "folate", reader)
                30 -> molybdenum = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("molybdenum", "molybdenum", reader)
                31 -> selenium = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("selenium", "selenium", reader)
                32 -> copper = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("copper",
                        "copper", reader)
                33 -> zinc = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("zinc",
                        "zinc", reader)
                34 -> phosphorus = this.stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("phosphorus", "phosphorus", reader)
                // These two optional values reach the constructor as null whether the key was
                // absent or explicitly null, so the built object cannot tell those cases apart.
                35 -> base64Image = this.nullableStringAdapter.fromJson(reader)
                36 -> menuFoodStuffType = this.nullableStringAdapter.fromJson(reader)
                37 -> {
                    // imagePath takes whatever the JSON holds, null included, and the flag records
                    // that the key was present.
                    imagePath = this.nullableStringAdapter.fromJson(reader)
                    imagePath_isSet = true
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName then skipValue drop both the unknown key and its whole value,
                    // nested objects included, so extra keys do not fail the read.
                    reader.skipValue()
                }
            }
        }
        // Closing the object before validation means a missing-property error is raised only after
        // the full object has been read.
        reader.endObject()
        // Required locals are checked in constructor order, and the first absent one throws; an
        // object lacking both type and hour reports only type. The constructor receives 37 values
        // ending with menuFoodStuffType, and imagePath is not among them.
        return HistoryCreateRequest(mealDate ?: throw Util.missingProperty("mealDate", "meal_date",
                reader), type ?: throw Util.missingProperty("type", "type", reader),
                percentage ?: throw Util.missingProperty("percentage", "percentage", reader),
                hour ?: throw Util.missingProperty("hour", "hour", reader), name ?: throw
                Util.missingProperty("name", "name", reader), description ?: throw
                Util.missingProperty("description", "description", reader),
                calorie ?: throw Util.missingProperty("calorie", "calorie", reader),
                protein ?: throw Util.missingProperty("protein", "protein", reader),
                lipid ?: throw Util.missingProperty("lipid", "lipid", reader),
                carbohydrate ?: throw Util.missingProperty("carbohydrate", "carbohydrate", reader),
                saltAmount ?: throw Util.missingProperty("saltAmount", "salt_amount", reader),
                availableCarbohydrate ?: throw Util.missingProperty("availableCarbohydrate",
                "available_carbohydrate", reader), fiber ?: throw Util.missingProperty("fiber",
                "fiber", reader), vitaminA ?: throw Util.missingProperty("vitaminA",
                "vitamin_a", reader), vitaminD ?: throw Util.missingProperty("vitaminD",
                "vitamin_d", reader), vitaminE ?: throw Util.missingProperty("vitaminE",
                "vitamin_e", reader), vitaminB1 ?: throw Util.missingProperty("vitaminB1",
                "vitamin_b1", reader), vitaminB2 ?: throw Util.missingProperty("vitaminB2",
                "vitamin_b2", reader), vitaminB6 ?: throw Util.missingProperty("vitaminB6",
                "vitamin_b6", reader), vitaminB12 ?: throw Util.missingProperty("vitaminB12",
                "vitamin_b12", reader), vitaminC ?: throw Util.missingProperty("vitaminC",
                "vitamin_c", reader), kalium ?: throw Util.missingProperty("kalium", "kalium",
                reader), calcium ?: throw Util.missingProperty("calcium", "calcium", reader),
                magnesium ?: throw Util.missingProperty("magnesium", "magnesium", reader),
                iron ?: throw Util.missingProperty("iron", "iron", reader), saturatedFat ?:
                throw Util.missingProperty("saturatedFat", "saturated_fat", reader), cholesterol
                ?: throw Util.missingProperty("cholesterol", "cholesterol", reader),
                n3FattyAcid ?: throw Util.missingProperty("n3FattyAcid", "n3_fatty_acid", reader),
                n6FattyAcid ?: throw Util.missingProperty("n6FattyAcid", "n6_fatty_acid", reader),
                folate ?: throw Util.missingProperty("folate", "folate", reader), molybdenum ?:
                throw Util.missingProperty("molybdenum", "molybdenum", reader), selenium ?:
                throw Util.missingProperty("selenium", "selenium", reader), copper ?:
                throw Util.missingProperty("copper", "copper", reader), zinc ?: throw
                Util.missingProperty("zinc", "zinc", reader), phosphorus ?: throw
                Util.missingProperty("phosphorus", "phosphorus", reader), base64Image,
                menuFoodStuffType).apply {
            // Assigned only when the key appeared. An absent imagePath leaves whatever value the
            // constructed object already holds, while an explicit null overwrites it with null.
            if (imagePath_isSet) {
                this.imagePath = imagePath
            }
        }
    }

    /**
     * Writes the object with keys in the same order as the options table, calling name before each
     * value. The required properties are typed non-null here, so each of their keys always gets a
     * value.
     */
    override fun toJson(writer: JsonWriter, value_: HistoryCreateRequest?) {
        // This adapter does not accept null itself; callers that may pass null need the nullSafe()
        // wrapper, which writes JSON null and never reaches this check.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("meal_date")
        this.stringAdapter.toJson(writer, value_.mealDate)
        writer.name("type")
        this.stringAdapter.toJson(writer, value_.type)
        writer.name("percentage")
        // percentage is written as a JSON number, while the nutrient fields go out as JSON strings
        // because their properties are Strings.
        this.intAdapter.toJson(writer, value_.percentage)
        writer.name("hour")
        this.stringAdapter.toJson(writer, value_.hour)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("calorie")
        this.stringAdapter.toJson(writer, value_.calorie)
        writer.name("protein")
        this.stringAdapter.toJson(writer, value_.protein)
        writer.name("lipid")
        this.stringAdapter.toJson(writer, value_.lipid)
        writer.name("carbohydrate")
        this.stringAdapter.toJson(writer, value_.carbohydrate)
        writer.name("salt_amount")
        this.stringAdapter.toJson(writer, value_.saltAmount)
        writer.name("available_carbohydrate")
        this.stringAdapter.toJson(writer, value_.availableCarbohydrate)
        writer.name("fiber")
        this.stringAdapter.toJson(writer, value_.fiber)
        writer.name("vitamin_a")
        this.stringAdapter.toJson(writer, value_.vitaminA)
        writer.name("vitamin_d")
        this.stringAdapter.toJson(writer, value_.vitaminD)
        writer.name("vitamin_e")
        this.stringAdapter.toJson(writer, value_.vitaminE)
        writer.name("vitamin_b1")
        this.stringAdapter.toJson(writer, value_.vitaminB1)
        writer.name("vitamin_b2")
        this.stringAdapter.toJson(writer, value_.vitaminB2)
        writer.name("vitamin_b6")
        this.stringAdapter.toJson(writer, value_.vitaminB6)
        writer.name("vitamin_b12")
        this.stringAdapter.toJson(writer, value_.vitaminB12)
        writer.name("vitamin_c")
        this.stringAdapter.toJson(writer, value_.vitaminC)
        writer.name("kalium")
        this.stringAdapter.toJson(writer, value_.kalium)
        writer.name("calcium")
        this.stringAdapter.toJson(writer, value_.calcium)
        writer.name("magnesium")
        this.stringAdapter.toJson(writer, value_.magnesium)
        writer.name("iron")
        this.stringAdapter.toJson(writer, value_.iron)
        writer.name("saturated_fat")
        this.stringAdapter.toJson(writer, value_.saturatedFat)
        writer.name("cholesterol")
        this.stringAdapter.toJson(writer, value_.cholesterol)
        writer.name("n3_fatty_acid")
        this.stringAdapter.toJson(writer, value_.n3FattyAcid)
        writer.name("n6_fatty_acid")
        this.stringAdapter.toJson(writer, value_.n6FattyAcid)
        writer.name("folate")
        this.stringAdapter.toJson(writer, value_.folate)
        writer.name("molybdenum")
        this.stringAdapter.toJson(writer, value_.molybdenum)
        writer.name("selenium")
        this.stringAdapter.toJson(writer, value_.selenium)
        writer.name("copper")
        this.stringAdapter.toJson(writer, value_.copper)
        writer.name("zinc")
        this.stringAdapter.toJson(writer, value_.zinc)
        writer.name("phosphorus")
        this.stringAdapter.toJson(writer, value_.phosphorus)
        // base64Image and imagePath are camelCase on the wire while the other keys are snake_case;
        // this matches the options table, so a written object reads back under the same keys.
        writer.name("base64Image")
        this.nullableStringAdapter.toJson(writer, value_.base64Image)
        writer.name("menu_foodstuff_type")
        this.nullableStringAdapter.toJson(writer, value_.menuFoodStuffType)
        writer.name("imagePath")
        // With a writer that does not serialize nulls, which is Moshi's default, a null in any of
        // these three optional properties drops its key from the output entirely.
        this.nullableStringAdapter.toJson(writer, value_.imagePath)
        // If a null imagePath is dropped this way, reading the output back leaves imagePath at the
        // constructed object's starting value, because the flag in fromJson is never set.
        writer.endObject()
    }
}
