// Stand-in for the Amap navigation SDK (TBT engine): a value type of the navigation callbacks, never filled here.
package com.autonavi.tbt;

public class TrafficFacilityInfo {
}
