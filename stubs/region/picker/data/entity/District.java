// Stand-in for the region picker module: a District entry of the area list.
package region.picker.data.entity;

public class District extends Area {
    public District(String areaId, String areaName) {
        super(areaId, areaName);
    }
}
