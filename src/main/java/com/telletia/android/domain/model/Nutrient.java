/*
 * Holds one set of nutrient figures as plain strings, with no parsing, units or validation. Each
 * value field (calorie, carbohydrate, protein, lipid, available carbohydrate, fiber, salt amount)
 * has a matching nullable field suffixed Intake. The setters and getters only write and read
 * public fields, so callers can also use the fields directly and no call order is required. Unlike
 * the neighbouring model types, it declares no JSON key annotations.
 */
package com.telletia.android.domain.model;

import androidx.annotation.Nullable;

public class Nutrient {
    /**
     * Only the Intake fields are marked nullable, so readers must expect null there; the plain
     * value fields carry no such annotation.
     */
    @Nullable
    public String calorieIntake;

    @Nullable
    public String carbohydrateIntake;

    @Nullable
    public String lipidIntake;

    @Nullable
    public String saltAmountIntake;

    /**
     * Kept as an unchecked string, so no date format is enforced and any comparison or parsing
     * depends on what the caller stored.
     */
    public String date;

    /**
     * Although not annotated nullable, the value fields start as null until set, so a freshly
     * built instance returns null from every getter.
     */
    public String calorie;

    public String carbohydrate;

    public String protein;

    public String lipid;

    public String availableCarbohydrate;

    public String fiber;

    public String saltAmount;

    @Nullable
    public String proteinIntake;

    @Nullable
    public String availableCarbohydrateIntake;

    @Nullable
    public String fiberIntake;

    /**
     * Setters store the argument as given: passing null clears the value, and nothing is trimmed
     * or converted.
     */
    public void setCalorieIntake(@Nullable String calorieIntake) {
        this.calorieIntake = calorieIntake;
    }

    public void setCarbohydrateIntake(@Nullable String carbohydrateIntake) {
        this.carbohydrateIntake = carbohydrateIntake;
    }

    public void setLipidIntake(@Nullable String lipidIntake) {
        this.lipidIntake = lipidIntake;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setCarbohydrate(String carbohydrate) {
        this.carbohydrate = carbohydrate;
    }

    public void setProtein(String protein) {
        this.protein = protein;
    }

    public void setLipid(String lipid) {
        this.lipid = lipid;
    }

    public void setAvailableCarbohydrate(String availableCarbohydrate) {
        this.availableCarbohydrate = availableCarbohydrate;
    }

    public void setFiber(String fiber) {
        this.fiber = fiber;
    }

    public void setSaltAmount(String saltAmount) {
        this.saltAmount = saltAmount;
    }

    public void setSaltAmountIntake(@Nullable String saltAmountIntake) {
        this.saltAmountIntake = saltAmountIntake;
    }

    public void setProteinIntake(@Nullable String proteinIntake) {
        this.proteinIntake = proteinIntake;
    }

    public void setAvailableCarbohydrateIntake(@Nullable String availableCarbohydrateIntake) {
        this.availableCarbohydrateIntake = availableCarbohydrateIntake;
    }

    public void setFiberIntake(@Nullable String fiberIntake) {
        this.fiberIntake = fiberIntake;
    }

    /**
     * Getters carry the same nullable markings as their fields, which lets null-checking tools
     * flag unguarded use of intake values.
     */
    @Nullable
    public String getCalorieIntake() {
        return calorieIntake;
    }

    @Nullable
    public String getCarbohydrateIntake() {
        return carbohydrateIntake;
    }

    @Nullable
    public String getLipidIntake() {
        return lipidIntake;
    }

    @Nullable
    public String getSaltAmountIntake() {
        return saltAmountIntake;
    }

    public String getDate() {
        return date;
    }

    public String getCalorie() {
        return calorie;
    }

    public String getCarbohydrate() {
        return carbohydrate;
    }

    public String getProtein() {
        return protein;
    }

    public String getLipid() {
        return lipid;
    }

    public String getAvailableCarbohydrate() {
        return availableCarbohydrate;
    }

    public String getFiber() {
        return fiber;
    }

    public String getSaltAmount() {
        return saltAmount;
    }

    @Nullable
    public String getProteinIntake() {
        return proteinIntake;
    }

    @Nullable
    public String getAvailableCarbohydrateIntake() {
        return availableCarbohydrateIntake;
    }

    @Nullable
    public String getFiberIntake() {
        return fiberIntake;
    }
}
