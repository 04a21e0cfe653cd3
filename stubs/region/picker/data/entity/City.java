// Stand-in for the region picker module: a City entry of the area list.
package region.picker.data.entity;

import java.util.ArrayList;
import java.util.List;

public class City extends Area {
    private final List<District> children = new ArrayList<>();

    public City(String areaId, String areaName) {
        super(areaId, areaName);
    }

    /** The list the picker fills and reads; it belongs to this entry. */
    public List<District> getDistricts() {
        return children;
    }
}
