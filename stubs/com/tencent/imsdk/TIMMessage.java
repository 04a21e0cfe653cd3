// Stand-in for Tencent IM (imsdk): a message made of elements; sender and time are set when it is sent.
package com.tencent.imsdk;

import java.util.ArrayList;
import java.util.List;

public class TIMMessage {
    final List<TIMElem> elements = new ArrayList<>();
    TIMConversation conversation;
    String sender;
    long timestamp;

    /**
     * Always returns 0 here, whereas imsdk returns a non-zero code for an element it refuses.
     */
    public int addElement(TIMElem elem) {
        elements.add(elem);
        return 0;
    }

    public int getElementCount() {
        return elements.size();
    }

    public TIMElem getElement(int i) {
        return elements.get(i);
    }

    /** The conversation it was sent in; null before it is sent. */
    public TIMConversation getConversation() {
        return conversation;
    }
}
