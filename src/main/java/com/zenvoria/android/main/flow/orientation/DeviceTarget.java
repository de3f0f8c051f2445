/*
 * Device kinds an Orientation entry can target: a phone or a tablet.
 */
package com.zenvoria.android.main.flow.orientation;

public enum DeviceTarget { PHONE, TABLET }
