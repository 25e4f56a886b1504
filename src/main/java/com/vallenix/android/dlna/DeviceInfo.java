package com.vallenix.android.dlna;

/**
 * A device found by a DLNA search (see unnamed.DlnaDeviceListener); its callers read no detail of it.
 */
public class DeviceInfo {
}
