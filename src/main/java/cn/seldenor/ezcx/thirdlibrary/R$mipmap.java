/*
 * Holds ids of mipmap image resources under type byte 0x0c; each _ext name sits one above its
 * base, as ic_close 0x7f0c006f and ic_close_ext 0x7f0c0070, yet each names a separate image.
 */
package cn.seldenor.ezcx.thirdlibrary;

public final class R$mipmap {
    public static final int bg_face_round = 0x7f0c0010;
    public static final int ic_close = 0x7f0c006f;
    public static final int ic_close_ext = 0x7f0c0070;
    public static final int ic_disable_sound = 0x7f0c0073;
    public static final int ic_disable_sound_ext = 0x7f0c0074;
    public static final int ic_enable_sound = 0x7f0c0075;
    public static final int ic_enable_sound_ext = 0x7f0c0076;
    public static final int ic_success = 0x7f0c007a;
    public static final int ic_warning = 0x7f0c007b;

    private R$mipmap() {
    }
}
