// Stand-in for the region picker module: a Province entry of the area list.
package region.picker.model.entity;

import region.picker.data.entity.Area;
import java.util.ArrayList;
import java.util.List;

public class ProvinceEntity extends Area {
    private final List<CityEntity> children = new ArrayList<>();

    public ProvinceEntity(String areaId, String areaName) {
        super(areaId, areaName);
    }

    /** The list the picker fills and reads; it belongs to this entry. */
    public List<CityEntity> getCities() {
        return children;
    }
}
