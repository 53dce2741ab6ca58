/*
 * Describes one exercise entry that mixes catalogue details (category, name, id, calorie, calorie
 * per unit) with history details (date, hour, counts, history id, register type and a nested
 * ExerciseHistoriesChild). Fields with @Json names map to response keys. currentWeight, mets and
 * the userExercise…/…Number fields have no @Json name but do have setters. Every value, counts and
 * calories included, is a string.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class ExerciseCategoriesDetail {
    @Json(name = "category_name")
    public String categoryName;
    @Json(name = "exercise_name")
    public String exerciseName;
    @Json(name = "calorie")
    public String calorie;
    @Json(name = "calorie_per_unit")
    public String caloriePerUnit;
    public String currentWeight;
    @Json(name = "exercise_id")
    public String exerciseId;
    /**
     * Also unannotated and kept as a string; getMets returns it unchanged.
     */
    public String mets;

    public String getCategoryName() {
        return categoryName;
    }

    public String getCurrentWeight() {
        return currentWeight;
    }

    public String getExerciseId() {
        return exerciseId;
    }

    public String getCalorieNumber() {
        return calorieNumber;
    }

    public String getUserExercisecalorieNumber() {
        return userExercisecalorieNumber;
    }

    public String getMets() {
        return mets;
    }

    /**
     * Returns the nested object from the 'exercise' key. It is null when that key was absent and
     * setExercise was never called.
     */
    public ExerciseHistoriesChild getExercise() {
        return exercise;
    }

    public String getCaloriePerUnit() {
        return caloriePerUnit;
    }

    public String getExerciseNameNumber() {
        return exerciseNameNumber;
    }

    @Json(name = "exercise")
    public ExerciseHistoriesChild exercise;

    public String getExerciseDate() {
        return exerciseDate;
    }

    public String getExerciseHour() {
        return exerciseHour;
    }

    @Json(name = "exercise_date")
    public String exerciseDate;
    @Json(name = "exercise_hour")
    public String exerciseHour;
    /**
     * The counts are strings, not ints: '3' stays the text '3', and an empty or non-numeric value
     * is stored as-is.
     */
    @Json(name = "exercise_count")
    public String exerciseCount;
    @Json(name = "exercise_set_count")
    public String exerciseSetCount;

    @Json(name = "history_id")
    public String historyId;
    @Json(name = "register_type")
    public String registerType;

    public String userExerciseName;
    public String userExercisecalorie;
    public String userExercisecalorieNumber;
    public String exerciseNameNumber;
    public String calorieNumber;

    public String getCalorie() {
        return calorie;
    }

    public String getExerciseCount() {
        return exerciseCount;
    }

    public String getExerciseName() {
        return exerciseName;
    }

    public String getExerciseSetCount() {
        return exerciseSetCount;
    }

    public String getHistoryId() {
        return historyId;
    }

    public String getRegisterType() {
        return registerType;
    }

    public String getUserExercisecalorie() {
        return userExercisecalorie;
    }

    public String getUserExerciseName() {
        return userExerciseName;
    }

    /**
     * Like every setter here, these assign without checks, so null or empty strings are accepted.
     */
    public void setExerciseNameNumber(String exerciseNameNumber) {
        this.exerciseNameNumber = exerciseNameNumber;
    }

    public void setUserExercisecalorieNumber(String userExercisecalorieNumber) {
        this.userExercisecalorieNumber = userExercisecalorieNumber;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public void setCurrentWeight(String currentWeight) {
        this.currentWeight = currentWeight;
    }

    public void setExerciseId(String exerciseId) {
        this.exerciseId = exerciseId;
    }

    public void setMets(String mets) {
        this.mets = mets;
    }

    public void setExercise(ExerciseHistoriesChild exercise) {
        this.exercise = exercise;
    }

    public void setCalorieNumber(String calorieNumber) {
        this.calorieNumber = calorieNumber;
    }

    public void setCalorie(String calorie) {
        this.calorie = calorie;
    }

    public void setCaloriePerUnit(String caloriePerUnit) {
        this.caloriePerUnit = caloriePerUnit;
    }

    public void setExerciseCount(String exerciseCount) {
        this.exerciseCount = exerciseCount;
    }

    public void setExerciseDate(String exerciseDate) {
        this.exerciseDate = exerciseDate;
    }

    public void setExerciseHour(String exerciseHour) {
        this.exerciseHour = exerciseHour;
    }

    public void setExerciseName(String exerciseName) {
        this.exerciseName = exerciseName;
    }

    public void setExerciseSetCount(String exerciseSetCount) {
        this.exerciseSetCount = exerciseSetCount;
    }

    public void setHistoryId(String historyId) {
        this.historyId = historyId;
    }

    public void setRegisterType(String registerType) {
        this.registerType = registerType;
    }

    public void setUserExercisecalorie(String userExercisecalorie) {
        this.userExercisecalorie = userExercisecalorie;
    }

    public void setUserExerciseName(String userExerciseName) {
        this.userExerciseName = userExerciseName;
    }
}
