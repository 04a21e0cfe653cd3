/*
 * Holds four vehicle description strings (brand, model, colour, emissions) in one flat object
 * alongside BaseBean's status fields. It is Serializable, but Java serialization does not write
 * the fields it inherits from BaseBean.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.io.Serializable;

public class ClassifyBean extends BaseBean implements Serializable {

    /**
     * The fields are package-private, so code in this package can set them without the setters.
     */
    String colorName;
    String emissions;
    String modelName;
    String brandName;

    public String getBrandName() {
        return brandName;
    }

    public void setBrandName(String brandName) {
        this.brandName = brandName;
    }

    public String getColorName() {
        return colorName;
    }

    public void setColorName(String colorName) {
        this.colorName = colorName;
    }

    public String getEmissions() {
        return emissions;
    }

    public void setEmissions(String emissions) {
        this.emissions = emissions;
    }

    public String getModelName() {
        return modelName;
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }
}
