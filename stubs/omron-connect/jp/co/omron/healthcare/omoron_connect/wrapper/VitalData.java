// Stand-in for the OMRON connect SDK wrapper (jp.co.omron.healthcare.omoron_connect.wrapper): a vendor
// AAR that no Maven registry serves. It talks to no device or app: the device list and readings
// are only what a test puts in through the static connectDevice / putVitalData calls.
package jp.co.omron.healthcare.omoron_connect.wrapper;

import androidx.annotation.Nullable;

/** One reading: an index (kind), a value as measurement x 10^exponent in a unit, and its times. */
public class VitalData {

    private final int indexId;
    private final String deviceType;
    private final long startDate;
    private final long endDate;
    private final String timeZone;
    private final int measurement;
    private final int exponent;
    private final int unit;
    private final int userId;
    private final String serialId;
    private final long startDateLocal;
    private final long endDateLocal;
    @Nullable
    private final int[] dividedVitalData;

    public VitalData(int indexId, String deviceType, long startDate, long endDate, String timeZone,
                     int measurement, int exponent, int unit, int userId, String serialId,
                     long startDateLocal, long endDateLocal, @Nullable int[] dividedVitalData) {
        this.indexId = indexId;
        this.deviceType = deviceType;
        this.startDate = startDate;
        this.endDate = endDate;
        this.timeZone = timeZone;
        this.measurement = measurement;
        this.exponent = exponent;
        this.unit = unit;
        this.userId = userId;
        this.serialId = serialId;
        this.startDateLocal = startDateLocal;
        this.endDateLocal = endDateLocal;
        this.dividedVitalData = dividedVitalData;
    }

    public int getIndexId() {
        return indexId;
    }

    public String getDeviceType() {
        return deviceType;
    }

    public long getStartDate() {
        return startDate;
    }

    public long getEndDate() {
        return endDate;
    }

    public String getTimeZone() {
        return timeZone;
    }

    public int getMeasurement() {
        return measurement;
    }

    public int getExponent() {
        return exponent;
    }

    public int getUnit() {
        return unit;
    }

    public int getUserId() {
        return userId;
    }

    public String getSerialId() {
        return serialId;
    }

    public long getStartDateLocal() {
        return startDateLocal;
    }

    public long getEndDateLocal() {
        return endDateLocal;
    }

    @Nullable
    public int[] getDividedVitalData() {
        return dividedVitalData;
    }
}
