/*
 * Holds named integer constants for raw entries, read statically by callers and copied in at
 * compile time.
 */
package cn.seldenor.ezcx.expressbus;

public final class R$raw {
  public static final int detect_face_in = 2131558400;
  
  public static final int face_good = 2131558401;
  
  public static final int liveness_eye = 2131558402;
  
  public static final int liveness_head_down = 2131558403;
  
  public static final int liveness_head_left = 2131558404;
  
  public static final int liveness_head_left_right = 2131558405;
  
  public static final int liveness_head_right = 2131558406;
  
  public static final int liveness_head_up = 2131558407;
  
  public static final int liveness_mouth = 2131558408;
  
  public static final int novoice = 2131558409;
  
  /**
   * Skips 2131558410 and 2131558411 after novoice, so these values are not one unbroken run.
   */
  public static final int sn1 = 2131558412;
  
  private R$raw() {}
}
