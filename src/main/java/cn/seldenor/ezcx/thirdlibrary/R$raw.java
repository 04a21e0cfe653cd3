/*
 * Holds ids of raw resources under type byte 0x0d, ten entries numbered 0x0000 to 0x0009 with no
 * gaps; Resources.openRawResource turns one of these ids into an InputStream of that file's
 * unprocessed bytes.
 */
package cn.seldenor.ezcx.thirdlibrary;

public final class R$raw {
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

    private R$raw() {
    }
}
