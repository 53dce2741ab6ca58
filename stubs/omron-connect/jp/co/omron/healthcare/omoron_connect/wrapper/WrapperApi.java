// Stand-in for the OMRON connect SDK wrapper (jp.co.omron.healthcare.omoron_connect.wrapper): a vendor
// AAR that no Maven registry serves. It talks to no device or app: the device list and readings
// are only what a test puts in through the static connectDevice / putVitalData calls.
package jp.co.omron.healthcare.omoron_connect.wrapper;

import android.content.Context;
import androidx.annotation.Nullable;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

/** Reads devices and readings from the OMRON connect app; here, from what a test has put in. */
public class WrapperApi {

    private static final List<String> DEVICES = new ArrayList<>();
    private static final List<VitalData> READINGS = new ArrayList<>();

    private final Context context;
    private final String appId;
    private final String packageName;

    public WrapperApi(Context context, String appId, String packageName) {
        this.context = context;
        this.appId = appId;
        this.packageName = packageName;
    }

    /** Test hook: links a device (by serial id), as pairing it in the OMRON app would. */
    public static synchronized void connectDevice(String serialId) {
        if (!DEVICES.contains(serialId)) {
            DEVICES.add(serialId);
        }
    }

    /** Test hook: a reading the linked device has sent. */
    public static synchronized void putVitalData(VitalData vitalData) {
        READINGS.add(vitalData);
    }

    /** Test hook: forgets all devices and readings. */
    public static synchronized void reset() {
        DEVICES.clear();
        READINGS.clear();
    }

    /** Serial ids of the linked devices, or null when none is linked. */
    @Nullable
    public List<String> getDeveiceList() {
        synchronized (WrapperApi.class) {
            return DEVICES.isEmpty() ? null : new ArrayList<>(DEVICES);
        }
    }

    /**
     * Readings of the given kinds (comma-separated index ids) whose start lies in [from, to], from
     * one device (serial) or all (null). order 0 is oldest first, otherwise newest first; count and
     * offset below 0 mean all and none.
     */
    public List<VitalData> GetVitalData(@Nullable String serial, String types, long from, long to, int unit,
                                        int order, int count, boolean exclude, int offset,
                                        @Nullable Object group, boolean memoryOnly) {
        Set<String> kinds = new HashSet<>(Arrays.asList(types.split(",")));
        List<VitalData> result = new ArrayList<>();
        synchronized (WrapperApi.class) {
            for (VitalData data : READINGS) {
                if ((serial == null || serial.equals(data.getSerialId()))
                        && kinds.contains(String.valueOf(data.getIndexId()))
                        && data.getStartDate() >= from && data.getStartDate() <= to) {
                    result.add(data);
                }
            }
        }
        Comparator<VitalData> byStart = (a, b) -> Long.compare(a.getStartDate(), b.getStartDate());
        result.sort(order == 0 ? byStart : byStart.reversed());
        int start = offset > 0 ? Math.min(offset, result.size()) : 0;
        int end = count >= 0 ? Math.min(result.size(), start + count) : result.size();
        return new ArrayList<>(result.subList(start, end));
    }
}
