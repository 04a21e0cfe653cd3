// Stand-in for the region picker module: a Province entry of the area list.
package region.picker.data.entity;

import java.util.ArrayList;
import java.util.List;

public class Province {
    private String areaId;
    private String areaName;
    private final List<City> children = new ArrayList<>();

    public Province(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }

    /** The list the picker fills and reads; it belongs to this entry. */
    public List<City> getCities() {
        return children;
    }
}
