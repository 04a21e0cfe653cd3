/*
 * Holds a paged list of vehicle entries under data, on top of BaseBean's status fields. Each
 * VehiclesBean carries catalogue fields plus a local isSelect flag that callers toggle through
 * setSelect. Paging counters are all ints here, and the list and data may be null until set.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class CartypeBean extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private int total;
        private int more;
        /**
         * count is an int here, unlike the String count in AppointmentBean.
         */
        private int count;
        private List<VehiclesBean> vehicles;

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

        public int getCount() {
            return count;
        }

        public void setCount(int count) {
            this.count = count;
        }

        public List<VehiclesBean> getVehicles() {
            return vehicles;
        }

        public void setVehicles(List<VehiclesBean> vehicles) {
            this.vehicles = vehicles;
        }

        public static class VehiclesBean {

            private int id;
            private String initial;
            private String img;
            private String name;
            private String emissions;
            /**
             * created_at is an int, so it holds at most 2147483647, and the constructor leaves it
             * at 0.
             */
            private int created_at;
            // true被选中了,false没被选中
            boolean isSelect = false;
            /**
             * The constructor leaves color null, and emissions too, so readers of an entry built
             * in code must handle both.
             */
            private List<String> color;

            /**
             * The only constructor sets four of the data fields plus the flag. With no no-arg
             * constructor, every instance built in code must supply them: new VehiclesBean("A",
             * img, "name", 3, false) starts unselected.
             */
            public VehiclesBean(String initial, String img, String name, int id, boolean isSelect) {
                this.initial = initial;
                this.img = img;
                this.name = name;
                this.id = id;
                this.isSelect = isSelect;
            }

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public String getInitial() {
                return initial;
            }

            public void setInitial(String initial) {
                this.initial = initial;
            }

            public String getImg() {
                return img;
            }

            public void setImg(String img) {
                this.img = img;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public String getEmissions() {
                return emissions;
            }

            public void setEmissions(String emissions) {
                this.emissions = emissions;
            }

            public int getCreated_at() {
                return created_at;
            }

            public void setCreated_at(int created_at) {
                this.created_at = created_at;
            }

            public List<String> getColor() {
                return color;
            }

            public void setColor(List<String> color) {
                this.color = color;
            }


            public boolean isSelect() {
                return isSelect;
            }

            /**
             * Changes only this entry and clears the flag on no other entry, so single selection
             * across the list must be enforced by the caller.
             */
            public void setSelect(boolean select) {
                isSelect = select;
            }


        }
    }
}
