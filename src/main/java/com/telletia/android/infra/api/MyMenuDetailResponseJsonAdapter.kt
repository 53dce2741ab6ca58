/*
 * Converts MyMenuDetailResponse to and from JSON objects with Moshi, and keeps every nutrient
 * amount as text. fromJson reads the object key by key into local variables, then checks that the
 * required values were found. It builds the response from the constructor values and then sets
 * historyId, mealType and wasRegistered only when the input supplied them. toJson writes all 46
 * keys in a fixed order and maps the fat property back to the JSON key "lipid". The four delegate
 * adapters are created once per instance and shared by both directions.
 */
package com.telletia.android.infra.api

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * The Moshi instance is used only in the field initialisers to look up delegate adapters, so it is
 * not kept after construction.
 */
class MyMenuDetailResponseJsonAdapter(moshi: Moshi) :
    JsonAdapter<MyMenuDetailResponse>() {
  /**
   * selectName returns the position of the matched key in this list, and the when branches in
   * fromJson are keyed by those positions. Adding, removing or reordering a name here shifts the
   * branches, and values would land in the wrong variables unless both are changed together.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("my_menu_id", "name", "img",
      "manual_input", "store_name", "shareable", "calorie", "protein", "lipid", "carbohydrate",
      "salt_amount", "available_carbohydrate", "fiber", "menu_name", "self_menu_id", "tag",
      "description", "updated_at", "menu_foodstuff_type", "register_type", "menu_foodstuffs",
      "vitamin_a", "vitamin_d", "vitamin_e", "vitamin_b1", "vitamin_b2", "vitamin_b6",
      "vitamin_b12", "vitamin_c", "kalium", "calcium", "magnesium", "iron", "saturated_fat",
      "cholesterol", "n3_fatty_acid", "n6_fatty_acid", "folate", "molybdenum", "selenium", "copper",
      "zinc", "phosphorus", "historyId", "mealType", "wasRegistered")

  /**
   * Moshi's String adapter reads JSON null as null. The third argument only names the property in
   * Moshi's lookup error messages and has no effect on parsing.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "myMenuId")

  /**
   * Reads shareable with JsonReader's integer rules, so a fractional number such as 1.5 fails
   * instead of being truncated.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "shareable")

  /**
   * Looked up with the same String type as nullableStringAdapter, so it can still return null.
   * fromJson therefore checks every value read through it and throws when one is null.
   */
  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "calorie")

  /**
   * Used for wasRegistered in both directions, and fromJson still checks its result for null.
   */
  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "wasRegistered")

  /**
   * The 42 only presizes the builder. The result is a fixed label naming MyMenuDetailResponse,
   * which appears when the adapter is printed or logged.
   */
  override fun toString(): String = buildString(42) {
    append("GeneratedJsonAdapter(").append("MyMenuDetailResponse").append(')')
  }

  /**
   * Moshi's String adapter accepts JSON numbers, so "calorie": 250 is stored as the text "250"
   * with no numeric parsing. If a key appears twice, the later value overwrites the earlier one,
   * because each branch simply reassigns its variable.
   */
  override fun fromJson(reader: JsonReader): MyMenuDetailResponse {
    reader.beginObject()
    // Every local starts as null, so after the loop null means the key was absent, or it was
    // present as JSON null for a nullable field. The required checks below depend on this starting
    // value.
    var myMenuId: String? = null
    var name: String? = null
    var img: String? = null
    var manualInput: String? = null
    var storeName: String? = null
    var shareable: Int? = null
    var calorie: String? = null
    var protein: String? = null
    var lipid: String? = null
    var carbohydrate: String? = null
    var saltAmount: String? = null
    var availableCarbohydrate: String? = null
    var fiber: String? = null
    var menuName: String? = null
    var selfMenuId: String? = null
    var tag: String? = null
    var description: String? = null
    var updatedAt: String? = null
    var menuFoodstuffType: String? = null
    var registerType: String? = null
    var menuFoodstuffs: String? = null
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
    var historyId: String? = null
    // historyId can legitimately be null, so this flag separates "key absent" from "key present
    // with null". Without it an explicit null could not replace the default the response class
    // gives historyId.
    var historyIdSet = false
    var mealType: String? = null
    var wasRegistered: Boolean? = null
    // The loop stops at the end of the current object. Keys may arrive in any order because each
    // one is matched by name.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> {
          myMenuId = nullableStringAdapter.fromJson(reader)
        }
        1 -> {
          name = nullableStringAdapter.fromJson(reader)
        }
        2 -> {
          img = nullableStringAdapter.fromJson(reader)
        }
        3 -> {
          manualInput = nullableStringAdapter.fromJson(reader)
        }
        4 -> {
          storeName = nullableStringAdapter.fromJson(reader)
        }
        5 -> {
          shareable = nullableIntAdapter.fromJson(reader)
        }
        6 -> {
          calorie = stringAdapter.fromJson(reader)
          // A required key that is present but null fails here, while the key is being read. A
          // required key that is missing fails later, after endObject. Both checks are needed to
          // reject both cases.
          if (calorie == null) {
            throw Util.unexpectedNull("calorie", "calorie", reader)
          }
        }
        7 -> {
          protein = stringAdapter.fromJson(reader)
          if (protein == null) {
            throw Util.unexpectedNull("protein", "protein", reader)
          }
        }
        8 -> {
          lipid = stringAdapter.fromJson(reader)
          if (lipid == null) {
            // "fat" is the Kotlin property and "lipid" is the JSON key, so an error message names
            // both.
            throw Util.unexpectedNull("fat", "lipid", reader)
          }
        }
        9 -> {
          carbohydrate = stringAdapter.fromJson(reader)
          if (carbohydrate == null) {
            throw Util.unexpectedNull("carbohydrate", "carbohydrate", reader)
          }
        }
        10 -> {
          saltAmount = stringAdapter.fromJson(reader)
          if (saltAmount == null) {
            throw Util.unexpectedNull("saltAmount", "salt_amount", reader)
          }
        }
        11 -> {
          availableCarbohydrate = stringAdapter.fromJson(reader)
          if (availableCarbohydrate == null) {
            throw Util.unexpectedNull("availableCarbohydrate", "available_carbohydrate", reader)
          }
        }
        12 -> {
          fiber = stringAdapter.fromJson(reader)
          if (fiber == null) {
            throw Util.unexpectedNull("fiber", "fiber", reader)
          }
        }
        13 -> {
          menuName = stringAdapter.fromJson(reader)
          if (menuName == null) {
            throw Util.unexpectedNull("menuName", "menu_name", reader)
          }
        }
        14 -> {
          selfMenuId = stringAdapter.fromJson(reader)
          if (selfMenuId == null) {
            throw Util.unexpectedNull("selfMenuId", "self_menu_id", reader)
          }
        }
        15 -> {
          // Nullable fields like tag take a JSON null or a missing key without error, and both
          // leave the variable null.
          tag = nullableStringAdapter.fromJson(reader)
        }
        16 -> {
          description = nullableStringAdapter.fromJson(reader)
        }
        17 -> {
          updatedAt = nullableStringAdapter.fromJson(reader)
        }
        18 -> {
          menuFoodstuffType = nullableStringAdapter.fromJson(reader)
        }
        19 -> {
          registerType = nullableStringAdapter.fromJson(reader)
        }
        20 -> {
          menuFoodstuffs = nullableStringAdapter.fromJson(reader)
        }
        21 -> {
          vitaminA = stringAdapter.fromJson(reader)
          if (vitaminA == null) {
            throw Util.unexpectedNull("vitaminA", "vitamin_a", reader)
          }
        }
        22 -> {
          vitaminD = stringAdapter.fromJson(reader)
          if (vitaminD == null) {
            throw Util.unexpectedNull("vitaminD", "vitamin_d", reader)
          }
        }
        23 -> {
          vitaminE = stringAdapter.fromJson(reader)
          if (vitaminE == null) {
            throw Util.unexpectedNull("vitaminE", "vitamin_e", reader)
          }
        }
        24 -> {
          vitaminB1 = stringAdapter.fromJson(reader)
          if (vitaminB1 == null) {
            throw Util.unexpectedNull("vitaminB1", "vitamin_b1", reader)
          }
        }
        25 -> {
          vitaminB2 = stringAdapter.fromJson(reader)
          if (vitaminB2 == null) {
            throw Util.unexpectedNull("vitaminB2", "vitamin_b2", reader)
          }
        }
        26 -> {
          vitaminB6 = stringAdapter.fromJson(reader)
          if (vitaminB6 == null) {
            throw Util.unexpectedNull("vitaminB6", "vitamin_b6", reader)
          }
        }
        27 -> {
          vitaminB12 = stringAdapter.fromJson(reader)
          if (vitaminB12 == null) {
            throw Util.unexpectedNull("vitaminB12", "vitamin_b12", reader)
          }
        }
        28 -> {
          vitaminC = stringAdapter.fromJson(reader)
          if (vitaminC == null) {
            throw Util.unexpectedNull("vitaminC", "vitamin_c", reader)
          }
        }
        29 -> {
          kalium = stringAdapter.fromJson(reader)
          if (kalium == null) {
            throw Util.unexpectedNull("kalium", "kalium", reader)
          }
        }
        30 -> {
          calcium = stringAdapter.fromJson(reader)
          if (calcium == null) {
            throw Util.unexpectedNull("calcium", "calcium", reader)
          }
        }
        31 -> {
          magnesium = stringAdapter.fromJson(reader)
          if (magnesium == null) {
            throw Util.unexpectedNull("magnesium", "magnesium", reader)
          }
        }
        32 -> {
          iron = stringAdapter.fromJson(reader)
          if (iron == null) {
            throw Util.unexpectedNull("iron", "iron", reader)
          }
        }
        33 -> {
          // From saturated_fat through phosphorus every nutrient is optional, unlike the vitamins
          // and minerals above, which are required.
          saturatedFat = nullableStringAdapter.fromJson(reader)
        }
        34 -> {
          cholesterol = nullableStringAdapter.fromJson(reader)
        }
        35 -> {
          n3FattyAcid = nullableStringAdapter.fromJson(reader)
        }
        36 -> {
          n6FattyAcid = nullableStringAdapter.fromJson(reader)
        }
        37 -> {
          folate = nullableStringAdapter.fromJson(reader)
        }
        38 -> {
          molybdenum = nullableStringAdapter.fromJson(reader)
        }
        39 -> {
          selenium = nullableStringAdapter.fromJson(reader)
        }
        40 -> {
          copper = nullableStringAdapter.fromJson(reader)
        }
        41 -> {
          zinc = nullableStringAdapter.fromJson(reader)
        }
        42 -> {
          phosphorus = nullableStringAdapter.fromJson(reader)
        }
        43 -> {
          // The flag is set even when the value read is null, so {"historyId": null} later clears
          // the default while a missing key keeps it.
          historyId = nullableStringAdapter.fromJson(reader)
          historyIdSet = true
        }
        44 -> {
          // mealType is not passed to the constructor, but a JSON null is still rejected here
          // instead of being treated as absent.
          mealType = stringAdapter.fromJson(reader)
          if (mealType == null) {
            throw Util.unexpectedNull("mealType", "mealType", reader)
          }
        }
        45 -> {
          // After this check wasRegistered is non-null whenever the key was present, so null after
          // the loop means only that the key was missing.
          wasRegistered = booleanAdapter.fromJson(reader)
          if (wasRegistered == null) {
            throw Util.unexpectedNull("wasRegistered", "wasRegistered", reader)
          }
        }
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes a whole nested object or array, so an unknown key with a complex
          // value does not leave the reader partway through it.
          reader.skipValue()
        }
      }
    }
    // The closing brace is consumed before the required-field checks, so the reader has finished
    // this object before any missing-property error is raised.
    reader.endObject()
    // These checks cover the same required fields as the in-loop null checks and run in
    // declaration order. Only the first missing field is reported. For example, if an object lacks
    // both calorie and iron, the error names calorie.
    if (calorie == null) {
      throw Util.missingProperty("calorie", "calorie", reader)
    }
    if (protein == null) {
      throw Util.missingProperty("protein", "protein", reader)
    }
    if (lipid == null) {
      throw Util.missingProperty("fat", "lipid", reader)
    }
    if (carbohydrate == null) {
      throw Util.missingProperty("carbohydrate", "carbohydrate", reader)
    }
    if (saltAmount == null) {
      throw Util.missingProperty("saltAmount", "salt_amount", reader)
    }
    if (availableCarbohydrate == null) {
      throw Util.missingProperty("availableCarbohydrate", "available_carbohydrate", reader)
    }
    if (fiber == null) {
      throw Util.missingProperty("fiber", "fiber", reader)
    }
    if (menuName == null) {
      throw Util.missingProperty("menuName", "menu_name", reader)
    }
    if (selfMenuId == null) {
      throw Util.missingProperty("selfMenuId", "self_menu_id", reader)
    }
    if (vitaminA == null) {
      throw Util.missingProperty("vitaminA", "vitamin_a", reader)
    }
    if (vitaminD == null) {
      throw Util.missingProperty("vitaminD", "vitamin_d", reader)
    }
    if (vitaminE == null) {
      throw Util.missingProperty("vitaminE", "vitamin_e", reader)
    }
    if (vitaminB1 == null) {
      throw Util.missingProperty("vitaminB1", "vitamin_b1", reader)
    }
    if (vitaminB2 == null) {
      throw Util.missingProperty("vitaminB2", "vitamin_b2", reader)
    }
    if (vitaminB6 == null) {
      throw Util.missingProperty("vitaminB6", "vitamin_b6", reader)
    }
    if (vitaminB12 == null) {
      throw Util.missingProperty("vitaminB12", "vitamin_b12", reader)
    }
    if (vitaminC == null) {
      throw Util.missingProperty("vitaminC", "vitamin_c", reader)
    }
    if (kalium == null) {
      throw Util.missingProperty("kalium", "kalium", reader)
    }
    if (calcium == null) {
      throw Util.missingProperty("calcium", "calcium", reader)
    }
    if (magnesium == null) {
      throw Util.missingProperty("magnesium", "magnesium", reader)
    }
    if (iron == null) {
      throw Util.missingProperty("iron", "iron", reader)
    }
    // Only fields the constructor takes are passed here. The JSON value for lipid goes to fat, and
    // menuFoodstuffType goes to the parameter spelled menuFoodStuffType.
    return MyMenuDetailResponse(
        myMenuId = myMenuId,
        name = name,
        img = img,
        manualInput = manualInput,
        storeName = storeName,
        shareable = shareable,
        calorie = calorie,
        protein = protein,
        fat = lipid,
        carbohydrate = carbohydrate,
        saltAmount = saltAmount,
        availableCarbohydrate = availableCarbohydrate,
        fiber = fiber,
        menuName = menuName,
        selfMenuId = selfMenuId,
        tag = tag,
        description = description,
        updatedAt = updatedAt,
        menuFoodStuffType = menuFoodstuffType,
        registerType = registerType,
        menuFoodstuffs = menuFoodstuffs,
        vitaminA = vitaminA,
        vitaminD = vitaminD,
        vitaminE = vitaminE,
        vitaminB1 = vitaminB1,
        vitaminB2 = vitaminB2,
        vitaminB6 = vitaminB6,
        vitaminB12 = vitaminB12,
        vitaminC = vitaminC,
        kalium = kalium,
        calcium = calcium,
        magnesium = magnesium,
        iron = iron,
        saturatedFat = saturatedFat,
        cholesterol = cholesterol,
        n3FattyAcid = n3FattyAcid,
        n6FattyAcid = n6FattyAcid,
        folate = folate,
        molybdenum = molybdenum,
        selenium = selenium,
        copper = copper,
        zinc = zinc,
        phosphorus = phosphorus
    ).apply {
      // Each assignment runs only when the input supplied a value, so an absent key leaves
      // whatever the response class sets by default for that property.
      if (historyIdSet) {
        this.historyId = historyId
      }
      // mealType can only be null here when the key was absent, because a present null already
      // threw inside the loop.
      if (mealType != null) {
        this.mealType = mealType
      }
      if (wasRegistered != null) {
        this.wasRegistered = wasRegistered
      }
    }
  }

  /**
   * The parameter type allows null only to satisfy JsonAdapter's signature. A null value is
   * rejected, and callers that need to write JSON null must use a nullSafe wrapper.
   */
  override fun toJson(writer: JsonWriter, value_: MyMenuDetailResponse?) {
    if (value_ == null) {
      throw NullPointerException(
          "value_ was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Every key is written in a fixed order whatever the field values are. Whether null values
    // appear in the output, or their keys are left out, follows the writer's serializeNulls
    // setting.
    writer.beginObject()
    writer.name("my_menu_id")
    nullableStringAdapter.toJson(writer, value_.myMenuId)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value_.name)
    writer.name("img")
    nullableStringAdapter.toJson(writer, value_.img)
    writer.name("manual_input")
    nullableStringAdapter.toJson(writer, value_.manualInput)
    writer.name("store_name")
    nullableStringAdapter.toJson(writer, value_.storeName)
    // shareable is written as a JSON number, while every nutrient below is written as a JSON
    // string, even a value such as "250" that looks numeric.
    writer.name("shareable")
    nullableIntAdapter.toJson(writer, value_.shareable)
    writer.name("calorie")
    stringAdapter.toJson(writer, value_.calorie)
    writer.name("protein")
    stringAdapter.toJson(writer, value_.protein)
    // This is the reverse of the mapping in fromJson: the fat property goes out under "lipid", so
    // reading the output back restores fat.
    writer.name("lipid")
    stringAdapter.toJson(writer, value_.fat)
    writer.name("carbohydrate")
    stringAdapter.toJson(writer, value_.carbohydrate)
    writer.name("salt_amount")
    stringAdapter.toJson(writer, value_.saltAmount)
    writer.name("available_carbohydrate")
    stringAdapter.toJson(writer, value_.availableCarbohydrate)
    writer.name("fiber")
    stringAdapter.toJson(writer, value_.fiber)
    writer.name("menu_name")
    stringAdapter.toJson(writer, value_.menuName)
    writer.name("self_menu_id")
    stringAdapter.toJson(writer, value_.selfMenuId)
    writer.name("tag")
    nullableStringAdapter.toJson(writer, value_.tag)
    writer.name("description")
    nullableStringAdapter.toJson(writer, value_.description)
    writer.name("updated_at")
    nullableStringAdapter.toJson(writer, value_.updatedAt)
    writer.name("menu_foodstuff_type")
    // This reads the property spelled menuFoodStuffType but writes the key menu_foodstuff_type,
    // matching the key that fromJson reads.
    nullableStringAdapter.toJson(writer, value_.menuFoodStuffType)
    writer.name("register_type")
    nullableStringAdapter.toJson(writer, value_.registerType)
    writer.name("menu_foodstuffs")
    nullableStringAdapter.toJson(writer, value_.menuFoodstuffs)
    writer.name("vitamin_a")
    stringAdapter.toJson(writer, value_.vitaminA)
    writer.name("vitamin_d")
    stringAdapter.toJson(writer, value_.vitaminD)
    writer.name("vitamin_e")
    stringAdapter.toJson(writer, value_.vitaminE)
    writer.name("vitamin_b1")
    stringAdapter.toJson(writer, value_.vitaminB1)
    writer.name("vitamin_b2")
    stringAdapter.toJson(writer, value_.vitaminB2)
    writer.name("vitamin_b6")
    stringAdapter.toJson(writer, value_.vitaminB6)
    writer.name("vitamin_b12")
    stringAdapter.toJson(writer, value_.vitaminB12)
    writer.name("vitamin_c")
    stringAdapter.toJson(writer, value_.vitaminC)
    writer.name("kalium")
    stringAdapter.toJson(writer, value_.kalium)
    writer.name("calcium")
    stringAdapter.toJson(writer, value_.calcium)
    writer.name("magnesium")
    stringAdapter.toJson(writer, value_.magnesium)
    writer.name("iron")
    stringAdapter.toJson(writer, value_.iron)
    writer.name("saturated_fat")
    nullableStringAdapter.toJson(writer, value_.saturatedFat)
    writer.name("cholesterol")
    nullableStringAdapter.toJson(writer, value_.cholesterol)
    writer.name("n3_fatty_acid")
    nullableStringAdapter.toJson(writer, value_.n3FattyAcid)
    writer.name("n6_fatty_acid")
    nullableStringAdapter.toJson(writer, value_.n6FattyAcid)
    writer.name("folate")
    nullableStringAdapter.toJson(writer, value_.folate)
    writer.name("molybdenum")
    nullableStringAdapter.toJson(writer, value_.molybdenum)
    writer.name("selenium")
    nullableStringAdapter.toJson(writer, value_.selenium)
    writer.name("copper")
    nullableStringAdapter.toJson(writer, value_.copper)
    writer.name("zinc")
    nullableStringAdapter.toJson(writer, value_.zinc)
    writer.name("phosphorus")
    nullableStringAdapter.toJson(writer, value_.phosphorus)
    // historyId is written even when it is null, so the writer's serializeNulls setting decides
    // whether a null historyId appears in the output.
    writer.name("historyId")
    nullableStringAdapter.toJson(writer, value_.historyId)
    writer.name("mealType")
    // mealType and wasRegistered are read from the object's current properties, so defaults that
    // fromJson left untouched are also written out.
    stringAdapter.toJson(writer, value_.mealType)
    writer.name("wasRegistered")
    booleanAdapter.toJson(writer, value_.wasRegistered)
    // Closes the object opened above. Any exception thrown by a delegate adapter before this point
    // leaves the writer in the middle of the object.
    writer.endObject()
  }
}
