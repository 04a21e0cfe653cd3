/*
 * Holds int identifiers for raw resource files, read as static constants without creating an
 * instance.
 */
package cn.seldenor.anxinda.driver;

public final class R$raw {
    /**
     * Android ID layout: 0x7f marks the app package, 0x0d the raw type, and the low bits index
     * entries 0x0000 to 0x000c.
     */
    public static final int detect_face_in = 0x7f0d0000;
    public static final int face_good = 0x7f0d0001;
    public static final int liveness_eye = 0x7f0d0002;
    public static final int liveness_head_down = 0x7f0d0003;
    public static final int liveness_head_left = 0x7f0d0004;
    public static final int liveness_head_left_right = 0x7f0d0005;
    public static final int liveness_head_right = 0x7f0d0006;
    public static final int liveness_head_up = 0x7f0d0007;
    public static final int liveness_mouth = 0x7f0d0008;
    public static final int novoice = 0x7f0d0009;
    public static final int qidong = 0x7f0d000a;
    public static final int qidong_client = 0x7f0d000b;
    public static final int sn1 = 0x7f0d000c;
}
