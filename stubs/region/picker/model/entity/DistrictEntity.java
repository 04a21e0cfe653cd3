// Stand-in for the region picker module: a District entry of the area list.
package region.picker.model.entity;

import region.picker.data.entity.Area;

public class DistrictEntity extends Area {
    public DistrictEntity(String areaId, String areaName) {
        super(areaId, areaName);
    }
}
