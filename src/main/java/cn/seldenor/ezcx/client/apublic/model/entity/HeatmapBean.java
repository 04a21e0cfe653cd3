/*
 * Response wrapper carrying a list of coverage points, each a latitude/longitude pair held as
 * doubles.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

/**
 * 热力图订单分布
 */
public class HeatmapBean extends BaseBean {
    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the response has no coverage list, so check it before iterating.
         */
        private List<CoverageBean> coverage;

        public List<CoverageBean> getCoverage() {
            return coverage;
        }

        public static class CoverageBean {
            private double lat;
            private double lon;

            public double getLat() {
                return lat;
            }

            public double getLon() {
                return lon;
            }
        }
    }
}
