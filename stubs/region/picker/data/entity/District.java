// Stand-in for the region picker module: a District entry of the area list.
package region.picker.data.entity;

public class District {
    private String areaId;
    private String areaName;

    public District(String areaId, String areaName) {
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
