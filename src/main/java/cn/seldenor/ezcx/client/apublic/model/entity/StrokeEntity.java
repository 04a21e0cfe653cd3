/*
 * Holds a page of trip records under BaseBean: a data object with count, total and more integers
 * and a list of StrokesBean rows. The getters and setters only store and return references, so the
 * list returned by getStrokes is the same object that was set, and changes to it are seen by every
 * holder. No count is checked against the list size here.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class StrokeEntity extends BaseBean {

    /**
     * data : {"count":0,"total":5,"more":0,"strokes":[...]}
     */

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {
        /**
         * count : 0
         * total : 5
         * more : 0
         */

        private int count;
        private int total;
        private int more;
        /**
         * strokes stays null when absent, so loop over it only after a null check; an empty list
         * and a null list are different cases.
         */
        private List<StrokesBean> strokes;

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public int getTotal() {
            return total;
        }

        public void setTotal(int total) {
            this.total = total;
        }

        public int getMore() {
            return more;
        }

        public void setMore(int more) {
            this.more = more;
        }

        public List<StrokesBean> getStrokes() {
            return strokes;
        }

        public void setStrokes(List<StrokesBean> strokes) {
            this.strokes = strokes;
        }

        /**
         * Each row keeps price as a String, unlike the double prices in OrdersBean, so sorting or
         * summing needs parsing first. The sample 19.6 parses with Double.parseDouble, but an
         * empty or non-numeric string makes that call throw NumberFormatException.
         */
        public static class StrokesBean {
            /**
             * stroke_id : 100
             * created_at : 2017-08-01 00:00:00
             * price : 19.6 价格
             * service_type : 1 类型
             * is_all_comment : 是否全部评价
             * is_pooling : 是否拼车
             */

            private int stroke_id;
            /**
             * created_at is text in the form of the sample above. Ordering rows by it as strings
             * only matches time order while every value uses that same zero-padded pattern.
             */
            private String created_at;
            private String origin;
            private String destination;
            private String price;
            private int service_type;
            /**
             * is_start, is_all_comment and is_pooling are int flags that read 0 when never set.
             */
            private int is_start;
            private int is_all_comment;
            private int is_pooling;

            public int getIs_start() {
                return is_start;
            }

            public void setIs_start(int is_start) {
                this.is_start = is_start;
            }

            public int getIs_all_comment() {
                return is_all_comment;
            }

            public void setIs_all_comment(int is_all_comment) {
                this.is_all_comment = is_all_comment;
            }

            public int getIs_pooling() {
                return is_pooling;
            }

            public void setIs_pooling(int is_pooling) {
                this.is_pooling = is_pooling;
            }

            public int getStroke_id() {
                return stroke_id;
            }

            public void setStroke_id(int stroke_id) {
                this.stroke_id = stroke_id;
            }

            public String getCreated_at() {
                return created_at;
            }

            public void setCreated_at(String created_at) {
                this.created_at = created_at;
            }

            public String getOrigin() {
                return origin;
            }

            public void setOrigin(String origin) {
                this.origin = origin;
            }

            public String getDestination() {
                return destination;
            }

            public void setDestination(String destination) {
                this.destination = destination;
            }

            public String getPrice() {
                return price;
            }

            public void setPrice(String price) {
                this.price = price;
            }

            public int getService_type() {
                return service_type;
            }

            public void setService_type(int service_type) {
                this.service_type = service_type;
            }
        }
    }
}
