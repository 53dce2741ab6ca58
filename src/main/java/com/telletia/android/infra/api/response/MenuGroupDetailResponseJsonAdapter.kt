/*
 * Converts between JSON objects and MenuGroupDetailResponse, mapping snake_case keys to the
 * class's properties. One Options table gives each key an index. fromJson switches on that index
 * and sends each value to one of five shared adapters chosen by the field's type: Long, String,
 * Float, Int or the nested Type. Parsed values collect in local variables and feed the
 * constructor, and type is then set on the built object because it is not a constructor argument.
 * toJson writes the same keys in the same order, so the key list and both methods must change
 * together to stay symmetric.
 */
package com.telletia.android.infra.api.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class MenuGroupDetailResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<MenuGroupDetailResponse>() {
    /**
     * A key's position in this list is the number selectName returns, so each position must match
     * its branch in fromJson: id is 0 and type is 42. Inserting a key in the middle shifts every
     * later index, and every later branch must then be renumbered.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "unique_id", "source_menu_type",
            "source_menu_id", "menu_name", "store_name", "img", "source_url", "source_image_url", "unit_weight",
            "calorie", "protein", "lipid", "carbohydrate", "salt_amount", "available_carbohydrate", "fiber",
            "kalium", "calcium", "magnesium", "iron", "vitamin_a", "vitamin_d", "vitamin_e", "vitamin_b1",
            "vitamin_b2", "vitamin_b6", "vitamin_b12", "vitamin_c", "description", "percentage", "saturated_fat",
            "cholesterol", "n3_fatty_acid", "n6_fatty_acid", "folate", "molybdenum", "selenium", "copper", "zinc",
            "phosphorus", "is_shared_menu", "type")

    /**
     * One instance serves id, uniqueId and sourceMenuId alike; the name passed is simply the first
     * property that uses it.
     */
    private val nullableLongAdapter: JsonAdapter<Long?> = moshi.adapter(Long::class.javaObjectType, emptySet(),
            "id")

    /**
     * Serves most fields, including the mineral and vitamin amounts, which are read as strings
     * rather than numbers; a JSON number in one of those fields comes back as its text form.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "sourceMenuType")

    /**
     * Used only for the seven values from calorie through fiber; the other nutrient fields are
     * read by the String adapter.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "calorie")

    /**
     * Used for percentage and isSharedMenu; isSharedMenu is read as an integer, not a boolean, so
     * a JSON true there fails to parse.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "percentage")

    /**
     * Unlike the other adapters, this one has a non-null type, and fromJson rejects an explicit
     * null for type.
     */
    private val typeAdapter: JsonAdapter<MenuGroupDetailResponse.Companion.Type> =moshi.adapter(MenuGroupDetailResponse.Companion.Type::class.java, emptySet(),
            "type")

    /**
     * Capacity 45 is the exact length of the result: 21 characters for the prefix, 23 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("MenuGroupDetailResponse").append(')')
    }

    /**
     * Reads one JSON object. Every field starts as null, so a missing key leaves its property
     * null, and keys may arrive in any order.
     */
    override fun fromJson(reader: JsonReader): MenuGroupDetailResponse {
        reader.beginObject()
        var id: Long? = null
        var uniqueId: Long? = null
        var sourceMenuType: String? = null
        var sourceMenuId: Long? = null
        var menuName: String? = null
        var storeName: String? = null
        var img: String? = null
        var sourceUrl: String? = null
        var sourceImageUrl: String? = null
        var unitWeight: String? = null
        var calorie: Float? = null
        var protein: Float? = null
        var lipid: Float? = null
        var carbohydrate: Float? = null
        var saltAmount: Float? = null
        var availableCarbohydrate: Float? = null
        var fiber: Float? = null
        var kalium: String? = null
        var calcium: String? = null
        var magnesium: String? = null
        var iron: String? = null
        var vitaminA: String? = null
        var vitaminD: String? = null
        var vitaminE: String? = null
        var vitaminB1: String? = null
        var vitaminB2: String? = null
        var vitaminB6: String? = null
        var vitaminB12: String? = null
        var vitaminC: String? = null
        var description: String? = null
        var percentage: Int? = null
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
        var isSharedMenu: Int? = null
        var type: MenuGroupDetailResponse.Companion.Type? = null
        while (reader.hasNext()) {
            // On a match, selectName consumes the key and returns its index. On a miss it returns
            // -1 without consuming the key, which is why the unknown branch still calls skipName.
            // A repeated key simply reassigns its local, so the last value wins.
            when (reader.selectName(options)) {
                0 -> id = nullableLongAdapter.fromJson(reader)
                1 -> uniqueId = nullableLongAdapter.fromJson(reader)
                2 -> sourceMenuType = nullableStringAdapter.fromJson(reader)
                3 -> sourceMenuId = nullableLongAdapter.fromJson(reader)
                4 -> menuName = nullableStringAdapter.fromJson(reader)
                5 -> storeName = nullableStringAdapter.fromJson(reader)
                6 -> img = nullableStringAdapter.fromJson(reader)
                7 -> sourceUrl = nullableStringAdapter.fromJson(reader)
                8 -> sourceImageUrl = nullableStringAdapter.fromJson(reader)
                9 -> unitWeight = nullableStringAdapter.fromJson(reader)
                10 -> calorie = nullableFloatAdapter.fromJson(reader)
                11 -> protein = nullableFloatAdapter.fromJson(reader)
                12 -> lipid = nullableFloatAdapter.fromJson(reader)
                13 -> carbohydrate = nullableFloatAdapter.fromJson(reader)
                14 -> saltAmount = nullableFloatAdapter.fromJson(reader)
                15 -> availableCarbohydrate = nullableFloatAdapter.fromJson(reader)
                16 -> fiber = nullableFloatAdapter.fromJson(reader)
                17 -> kalium = nullableStringAdapter.fromJson(reader)
                18 -> calcium = nullableStringAdapter.fromJson(reader)
                19 -> magnesium = nullableStringAdapter.fromJson(reader)
                20 -> iron = nullableStringAdapter.fromJson(reader)
                21 -> vitaminA = nullableStringAdapter.fromJson(reader)
                22 -> vitaminD = nullableStringAdapter.fromJson(reader)
                23 -> vitaminE = nullableStringAdapter.fromJson(reader)
                24 -> vitaminB1 = nullableStringAdapter.fromJson(reader)
                25 -> vitaminB2 = nullableStringAdapter.fromJson(reader)
                26 -> vitaminB6 = nullableStringAdapter.fromJson(reader)
                27 -> vitaminB12 = nullableStringAdapter.fromJson(reader)
                28 -> vitaminC = nullableStringAdapter.fromJson(reader)
                29 -> description = nullableStringAdapter.fromJson(reader)
                30 -> percentage = nullableIntAdapter.fromJson(reader)
                31 -> saturatedFat = nullableStringAdapter.fromJson(reader)
                32 -> cholesterol = nullableStringAdapter.fromJson(reader)
                33 -> n3FattyAcid = nullableStringAdapter.fromJson(reader)
                34 -> n6FattyAcid = nullableStringAdapter.fromJson(reader)
                35 -> folate = nullableStringAdapter.fromJson(reader)
                36 -> molybdenum = nullableStringAdapter.fromJson(reader)
                37 -> selenium = nullableStringAdapter.fromJson(reader)
                38 -> copper = nullableStringAdapter.fromJson(reader)
                39 -> zinc = nullableStringAdapter.fromJson(reader)
                40 -> phosphorus = nullableStringAdapter.fromJson(reader)
                41 -> isSharedMenu = nullableIntAdapter.fromJson(reader)
                42 -> {
                    type = typeAdapter.fromJson(reader)
                    // An explicit null for type fails at once with a JsonDataException that names
                    // both the property and the JSON key; every other field here accepts null.
                    if (type == null) {
                        throw Util.unexpectedNull("type", "type", reader)
                    }
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // extra keys in the payload do not break parsing.
                    reader.skipValue()
                }
            }
        }
        // Consumes the closing brace. Without this, a reader working through a list would still be
        // inside this object when the next element starts.
        reader.endObject()
        // Every argument is passed by name, so the order here need not follow the constructor's
        // parameter order.
        return MenuGroupDetailResponse(
                id = id,
                uniqueId = uniqueId,
                sourceMenuType = sourceMenuType,
                sourceMenuId = sourceMenuId,
                menuName = menuName,
                storeName = storeName,
                img = img,
                sourceUrl = sourceUrl,
                sourceImageUrl = sourceImageUrl,
                unitWeight = unitWeight,
                calorie = calorie,
                protein = protein,
                lipid = lipid,
                carbohydrate = carbohydrate,
                saltAmount = saltAmount,
                availableCarbohydrate = availableCarbohydrate,
                fiber = fiber,
                kalium = kalium,
                calcium = calcium,
                magnesium = magnesium,
                iron = iron,
                vitaminA = vitaminA,
                vitaminD = vitaminD,
                vitaminE = vitaminE,
                vitaminB1 = vitaminB1,
                vitaminB2 = vitaminB2,
                vitaminB6 = vitaminB6,
                vitaminB12 = vitaminB12,
                vitaminC = vitaminC,
                description = description,
                percentage = percentage,
                saturatedFat = saturatedFat,
                cholesterol = cholesterol,
                n3FattyAcid = n3FattyAcid,
                n6FattyAcid = n6FattyAcid,
                folate = folate,
                molybdenum = molybdenum,
                selenium = selenium,
                copper = copper,
                zinc = zinc,
                phosphorus = phosphorus,
                isSharedMenu = isSharedMenu
        ).apply {
            // type is applied after construction. When the key was absent, the local is still null
            // and the object keeps the value it was built with, so a missing type is not an error
            // while an explicit null is.
            this.type = type ?: this.type
        }
    }

    /**
     * A null value throws instead of being written as JSON null; callers that need null output
     * wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: MenuGroupDetailResponse?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Writes all 43 keys in the same order as options. Each null property goes through its
        // nullable adapter, so whether its key appears in the output depends on the writer's
        // serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        nullableLongAdapter.toJson(writer, value.id)
        writer.name("unique_id")
        nullableLongAdapter.toJson(writer, value.uniqueId)
        writer.name("source_menu_type")
        nullableStringAdapter.toJson(writer, value.sourceMenuType)
        writer.name("source_menu_id")
        nullableLongAdapter.toJson(writer, value.sourceMenuId)
        writer.name("menu_name")
        nullableStringAdapter.toJson(writer, value.menuName)
        writer.name("store_name")
        nullableStringAdapter.toJson(writer, value.storeName)
        writer.name("img")
        nullableStringAdapter.toJson(writer, value.img)
        writer.name("source_url")
        nullableStringAdapter.toJson(writer, value.sourceUrl)
        writer.name("source_image_url")
        nullableStringAdapter.toJson(writer, value.sourceImageUrl)
        writer.name("unit_weight")
        nullableStringAdapter.toJson(writer, value.unitWeight)
        writer.name("calorie")
        nullableFloatAdapter.toJson(writer, value.calorie)
        writer.name("protein")
        nullableFloatAdapter.toJson(writer, value.protein)
        writer.name("lipid")
        nullableFloatAdapter.toJson(writer, value.lipid)
        writer.name("carbohydrate")
        nullableFloatAdapter.toJson(writer, value.carbohydrate)
        writer.name("salt_amount")
        nullableFloatAdapter.toJson(writer, value.saltAmount)
        writer.name("available_carbohydrate")
        nullableFloatAdapter.toJson(writer, value.availableCarbohydrate)
        writer.name("fiber")
        nullableFloatAdapter.toJson(writer, value.fiber)
        writer.name("kalium")
        nullableStringAdapter.toJson(writer, value.kalium)
        writer.name("calcium")
        nullableStringAdapter.toJson(writer, value.calcium)
        writer.name("magnesium")
        nullableStringAdapter.toJson(writer, value.magnesium)
        writer.name("iron")
        nullableStringAdapter.toJson(writer, value.iron)
        writer.name("vitamin_a")
        nullableStringAdapter.toJson(writer, value.vitaminA)
        writer.name("vitamin_d")
        nullableStringAdapter.toJson(writer, value.vitaminD)
        writer.name("vitamin_e")
        nullableStringAdapter.toJson(writer, value.vitaminE)
        writer.name("vitamin_b1")
        nullableStringAdapter.toJson(writer, value.vitaminB1)
        writer.name("vitamin_b2")
        nullableStringAdapter.toJson(writer, value.vitaminB2)
        writer.name("vitamin_b6")
        nullableStringAdapter.toJson(writer, value.vitaminB6)
        writer.name("vitamin_b12")
        nullableStringAdapter.toJson(writer, value.vitaminB12)
        writer.name("vitamin_c")
        nullableStringAdapter.toJson(writer, value.vitaminC)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("percentage")
        nullableIntAdapter.toJson(writer, value.percentage)
        writer.name("saturated_fat")
        nullableStringAdapter.toJson(writer, value.saturatedFat)
        writer.name("cholesterol")
        nullableStringAdapter.toJson(writer, value.cholesterol)
        writer.name("n3_fatty_acid")
        nullableStringAdapter.toJson(writer, value.n3FattyAcid)
        writer.name("n6_fatty_acid")
        nullableStringAdapter.toJson(writer, value.n6FattyAcid)
        writer.name("folate")
        nullableStringAdapter.toJson(writer, value.folate)
        writer.name("molybdenum")
        nullableStringAdapter.toJson(writer, value.molybdenum)
        writer.name("selenium")
        nullableStringAdapter.toJson(writer, value.selenium)
        writer.name("copper")
        nullableStringAdapter.toJson(writer, value.copper)
        writer.name("zinc")
        nullableStringAdapter.toJson(writer, value.zinc)
        writer.name("phosphorus")
        nullableStringAdapter.toJson(writer, value.phosphorus)
        writer.name("is_shared_menu")
        nullableIntAdapter.toJson(writer, value.isSharedMenu)
        writer.name("type")
        // type is written like any other field, even though fromJson sets it apart from the
        // constructor.
        typeAdapter.toJson(writer, value.type)
        writer.endObject()
    }
}
