// Stand-in for the region picker module: what every entry of the area list has, its id and name.
package region.picker.data.entity;

public class Area {
    private final String areaId;
    private final String areaName;

    public Area(String areaId, String areaName) {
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
