// Stand-in for the region picker module: a Province entry of the area list.
package region.picker.data.entity;

import java.util.ArrayList;
import java.util.List;

public class Province extends Area {
    private final List<City> children = new ArrayList<>();

    public Province(String areaId, String areaName) {
        super(areaId, areaName);
    }

    /** The list the picker fills and reads; it belongs to this entry. */
    public List<City> getCities() {
        return children;
    }
}
