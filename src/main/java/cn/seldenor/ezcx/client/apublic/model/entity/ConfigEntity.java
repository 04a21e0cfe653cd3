/*
 * Holds a connection-settings response. data carries host, port and prefix values for a Redis
 * endpoint and host and port values for a socket service, all as Strings, plus a toString that
 * lists every field. Nothing is parsed or validated here.
 */
package cn.seldenor.ezcx.client.apublic.model.entity;

public class ConfigEntity extends BaseBean {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public static class DataBean {

        private String redis_host;
        /**
         * Ports are Strings, so any caller needing a number must parse them and handle null or
         * non-numeric text.
         */
        private String redis_port;
        private String redis_perfix;
        private String wokerman_host;
        private String wokerman_port;
        private String socket_send_orders_port;

        public String getRedis_host() {
            return redis_host;
        }

        public void setRedis_host(String redis_host) {
            this.redis_host = redis_host;
        }

        public String getRedis_port() {
            return redis_port;
        }

        public void setRedis_port(String redis_port) {
            this.redis_port = redis_port;
        }

        public String getRedis_perfix() {
            return redis_perfix;
        }

        public void setRedis_perfix(String redis_perfix) {
            this.redis_perfix = redis_perfix;
        }

        public String getWokerman_host() {
            return wokerman_host;
        }

        public void setWokerman_host(String wokerman_host) {
            this.wokerman_host = wokerman_host;
        }

        public String getWokerman_port() {
            return wokerman_port;
        }

        public void setWokerman_port(String wokerman_port) {
            this.wokerman_port = wokerman_port;
        }

        public String getSocket_send_orders_port() {
            return socket_send_orders_port;
        }

        public void setSocket_send_orders_port(String socket_send_orders_port) {
            this.socket_send_orders_port = socket_send_orders_port;
        }

        /**
         * Quotes each value even when it is null: with redis_host "h" and the rest unset it prints
         * DataBean{redis_host='h', redis_port='null', ...}. An unset field and the literal text
         * null therefore print the same.
         */
        @Override
        public String toString() {
            return "DataBean{" +
                    "redis_host='" + redis_host + '\'' +
                    ", redis_port='" + redis_port + '\'' +
                    ", redis_perfix='" + redis_perfix + '\'' +
                    ", wokerman_host='" + wokerman_host + '\'' +
                    ", wokerman_port='" + wokerman_port + '\'' +
                    ", socket_send_orders_port='" + socket_send_orders_port + '\'' +
                    '}';
        }
    }
}
