// Stand-in for the region picker module: a District entry of the area list.
package region.picker.model.entity;

public class DistrictEntity {
    private String areaId;
    private String areaName;

    public DistrictEntity(String areaId, String areaName) {
        this.areaId = areaId;
        this.areaName = areaName;
    }

    public String getAreaId() {
        return areaId;
    }

    public String getAreaName() {
        return areaName;
    }
}
