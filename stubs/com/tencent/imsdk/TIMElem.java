// Stand-in for Tencent IM (imsdk): a message element.
package com.tencent.imsdk;

public abstract class TIMElem {
}
