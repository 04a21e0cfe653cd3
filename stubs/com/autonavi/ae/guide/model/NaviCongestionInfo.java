// Stand-in for the Amap navigation SDK (guide engine): a value type of the navigation callbacks, never filled here.
package com.autonavi.ae.guide.model;

public class NaviCongestionInfo {
}
