/*
 * Holds the int identifier of one XML resource, file_paths, in type 0x11.
 */
package cn.seldenor.anxinda.driver;

public final class R$xml {
    public static final int file_paths = 0x7f110000;
}
