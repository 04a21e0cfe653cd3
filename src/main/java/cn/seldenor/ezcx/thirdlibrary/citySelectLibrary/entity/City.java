/*
 * Plain holder for name, pinyi and quhao, built either with the no-arg constructor and setters or
 * with the three-argument constructor in that order. Nothing is checked, so any field may be null.
 */
package cn.seldenor.ezcx.thirdlibrary.citySelectLibrary.entity;

/**
 * 城市（或国家）：名称、拼音、区号。
 */
public class City {

    private String name;
    private String pinyi;
    private String quhao;

    public City() {
    }

    public City(String name, String pinyi, String quhao) {
        this.name = name;
        this.pinyi = pinyi;
        this.quhao = quhao;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getPinyi() {
        return pinyi;
    }

    public void setPinyi(String pinyi) {
        this.pinyi = pinyi;
    }

    public String getQuhao() {
        return quhao;
    }

    public void setQuhao(String quhao) {
        this.quhao = quhao;
    }
}
