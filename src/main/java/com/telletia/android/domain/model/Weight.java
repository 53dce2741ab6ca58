/*
 * Holds weight figures as strings for morning, night, a day-before ratio and a goal, plus an int
 * goal direction. Moshi binds each one to the JSON key in its annotation. Values are stored
 * without parsing, so any number format comes from the source.
 */
package com.telletia.android.domain.model;

import com.squareup.moshi.Json;

public class Weight {
    /**
     * Creates an empty instance to be filled through the setters; goalDirection starts at 0 and
     * every string starts at null.
     */
    public Weight() {
    }

    @Json(name = "morning")
    public String morning;

    @Json(name = "night")
    public String night;

    @Json(name = "the_day_before_ratio")
    public String theDayBeforeRatio;

    @Json(name = "goal")
    public String goal;

    /**
     * This is a primitive int, so an omitted goal_direction key deserializes as 0 rather than
     * null.
     */
    @Json(name = "goal_direction")
    public int goalDirection;

    public void setGoal(String goal) {
        this.goal = goal;
    }

    public void setGoalDirection(int goalDirection) {
        this.goalDirection = goalDirection;
    }

    public void setMorning(String morning) {
        this.morning = morning;
    }

    public void setNight(String night) {
        this.night = night;
    }

    public void setTheDayBeforeRatio(String theDayBeforeRatio) {
        this.theDayBeforeRatio = theDayBeforeRatio;
    }

    /**
     * Sets every field in one call; string arguments may be null and are stored unchanged.
     */
    public Weight(String morning, String night, String theDayBeforeRatio, String goal, int goalDirection) {
        this.morning = morning;
        this.night = night;
        this.theDayBeforeRatio = theDayBeforeRatio;
        this.goal = goal;
        this.goalDirection = goalDirection;
    }

    public String getGoal() {
        return goal;
    }

    public int getGoalDirection() {
        return goalDirection;
    }

    public String getMorning() {
        return morning;
    }

    public String getNight() {
        return night;
    }

    public String getTheDayBeforeRatio() {
        return theDayBeforeRatio;
    }
}
