// Stand-in for the Amap navigation SDK: a value type of the navigation callbacks, never filled here.
package com.amap.api.navi.model;

public class AMapCalcRouteResult {
}
