package cn.seldenor.anxinda.driver.tim.model;

/**
 * 当前即时通讯账号（标识与签名）。
 */
public class UserInfo {

    /**
     * Created eagerly and shared. Both fields are null until set, and there is no synchronization.
     */
    private static UserInfo instance = new UserInfo();

    private String id;
    private String userSig;

    public static UserInfo getInstance() {
        return instance;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUserSig() {
        return userSig;
    }

    public void setUserSig(String userSig) {
        this.userSig = userSig;
    }
}
