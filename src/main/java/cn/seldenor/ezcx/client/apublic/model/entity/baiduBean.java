/*
 * Holds a response with an int errno, a long logid and a ResultBean that lists hit strings and
 * integer labels next to an int spam value. Unlike the other entity classes here, it does not
 * extend BaseBean, and nothing in it checks or derives values.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

import java.util.List;

public class baiduBean {

    private int errno;
    private long logid;
    private ResultBean result;

    public int getErrno() {
        return errno;
    }

    public long getLogid() {
        return logid;
    }

    public ResultBean getResult() {
        return result;
    }

    public void setErrno(int errno) {
        this.errno = errno;
    }

    public void setLogid(long logid) {
        this.logid = logid;
    }

    public void setResult(ResultBean result) {
        this.result = result;
    }

    public static class ResultBean {

        private List<String> hit;
        /**
         * Elements are boxed Integers, so a null element throws NullPointerException if it is
         * unboxed into an int.
         */
        private List<Integer> labels;
        private int spam;

        public List<String> getHit() {
            return hit;
        }

        public List<Integer> getLabels() {
            return labels;
        }

        public int getSpam() {
            return spam;
        }

        public void setHit(List<String> hit) {
            this.hit = hit;
        }

        public void setLabels(List<Integer> labels) {
            this.labels = labels;
        }

        public void setSpam(int spam) {
            this.spam = spam;
        }
    }
}
