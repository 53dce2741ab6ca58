/*
 * Serializable value object holding device model, OS version, carrier, country, bundle, language,
 * session ID and time zone; the fields are public and also exposed through getters and most
 * setters.
 */
package app.model;

import java.io.Serializable;
import java.util.TimeZone;

public class DeviceInfo implements Serializable {

    public String deviceModel, osVersion, carrier, countryCode, bundleName;
    public String language;
    public String sessionId;
    public TimeZone timeZone;

    /**
     * Every string starts empty rather than null, so readers need no null checks until a setter
     * stores null.
     */
    public DeviceInfo() {
        this.deviceModel = "";
        this.language = "";
        this.osVersion = "";
        this.carrier = "";
        this.countryCode = "";
        this.sessionId = "";
        // Captures the default time zone at construction; later changes to the default are not
        // reflected, and neither this field nor bundleName has a setter, only direct field access.
        this.timeZone = TimeZone.getDefault();
        this.bundleName = "";
    }


    public String getDeviceModel() {
        return deviceModel;
    }

    public String getLanguage() {
        return language;
    }

    public String getOsVersion() {
        return osVersion;
    }

    public String getCarrier() {
        return carrier;
    }

    public String getBundleName() {
        return bundleName;
    }

    public String getCountryCode() {
        return countryCode;
    }

    public TimeZone getTimeZone() {
        return timeZone;
    }


    public String getSessionId() {
        return sessionId;
    }

    public void setDeviceModel(String deviceModel) {
        this.deviceModel = deviceModel;
    }

    public void setLanguage(String language) {
        this.language = language;
    }

    public void setOsVersion(String osVersion) {
        this.osVersion = osVersion;
    }

    public void setCarrier(String carrier) {
        this.carrier = carrier;
    }

    public void setCountryCode(String countryCode) {
        this.countryCode = countryCode;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }
}
