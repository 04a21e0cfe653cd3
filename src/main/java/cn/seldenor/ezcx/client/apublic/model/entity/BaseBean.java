/*
 * Superclass of the six response beans here, holding the shared status, error text and timing
 * fields. privDecrypts is a public field with no accessors, and error_desc is protected so
 * subclasses can read it directly.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class BaseBean {

    private int status;
    protected String error_desc;
    private String time_usage;
    public String privDecrypts;

    public String getError_desc() {
        return error_desc;
    }

    public void setError_desc(String error_desc) {
        this.error_desc = error_desc;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getTime_usage() {
        return time_usage;
    }

    public void setTime_usage(String time_usage) {
        this.time_usage = time_usage;
    }
}
