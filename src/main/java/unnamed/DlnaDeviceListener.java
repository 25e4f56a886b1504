/*
 * Callbacks for a DLNA device search: when it starts, and when device lists are found or updated.
 */
package unnamed;

import com.vallenix.android.dlna.DeviceInfo;

import java.util.List;

public interface DlnaDeviceListener {
    void onDevicesFound(List<DeviceInfo> list);

    void onDevicesUpdated(List<DeviceInfo> list);

    void onSearchStart();
}
