// Stand-in for the region picker module: a City entry of the area list.
package region.picker.model.entity;

import region.picker.data.entity.Area;
import java.util.ArrayList;
import java.util.List;

public class CityEntity extends Area {
    private final List<DistrictEntity> children = new ArrayList<>();

    public CityEntity(String areaId, String areaName) {
        super(areaId, areaName);
    }

    /** The list the picker fills and reads; it belongs to this entry. */
    public List<DistrictEntity> getDistricts() {
        return children;
    }
}
