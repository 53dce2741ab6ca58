/*
 * Serializable data object for a native ad: text and URL fields, ratings, an optional creative and
 * two tracker lists that callers fill through their getters.
 */
package app.model;

import app.tracking.TrackingEvent;

import app.creatives.AdCreative;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class NativeAd implements Serializable {

    /**
     * Final and created empty; there are no setters for either list, so callers add trackers
     * through the live list the getter returns.
     */
    public final List<TrackingEvent> impressionTrackers = new ArrayList<>();
    public final List<TrackingEvent> clickTrackers = new ArrayList<>();
    /**
     * Each text and URL field starts as an empty string, so reads need no null check until a
     * setter stores null.
     */
    public String title = "", description = "", callToAction = "", iconUrl = "", imageUrl = "", advertiser = "", videoUrl = "";
    /**
     * adId has no initializer and stays null until setAdId; network starts empty.
     */
    public String adId, network = "";
    /**
     * Boxed Doubles defaulting to 0.0; the setters accept null, so callers that unbox must check
     * first.
     */
    public Double rating = 0.0, starRating = 0.0;
    /**
     * Null until setCreative is called.
     */
    public AdCreative creative = null;


    public String getNetwork() {
        return network;
    }

    public Double getRating() {
        return rating;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public String getDescription() {
        return description;
    }

    public List<TrackingEvent> getImpressionTrackers() {
        // Returns the list itself, not a copy, so additions by callers change this object.
        return impressionTrackers;
    }

    public String getTitle() {
        return title;
    }

    public List<TrackingEvent> getClickTrackers() {
        return clickTrackers;
    }

    public String getAdId() {
        return adId;
    }

    public Double getStarRating() {
        return starRating;
    }


    public AdCreative getCreative() {
        return creative;
    }

    public String getCallToAction() {
        return callToAction;
    }

    public String getIconUrl() {
        return iconUrl;
    }

    public String getAdvertiser() {
        return advertiser;
    }

    public String getVideoUrl() {
        return videoUrl;
    }

    public void setCreative(AdCreative creative) {
        this.creative = creative;
    }

    public void setStarRating(Double starRating) {
        this.starRating = starRating;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setAdId(String adId) {
        this.adId = adId;
    }

    public void setCallToAction(String callToAction) {
        this.callToAction = callToAction;
    }

    public void setIconUrl(String iconUrl) {
        this.iconUrl = iconUrl;
    }

    public void setAdvertiser(String advertiser) {
        this.advertiser = advertiser;
    }

    public void setVideoUrl(String videoUrl) {
        this.videoUrl = videoUrl;
    }

    public void setRating(Double rating) {
        this.rating = rating;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setNetwork(String network) {
        this.network = network;
    }
}
