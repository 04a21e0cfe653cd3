// Stand-in for EventBus (shrunk name): c() is EventBus.getDefault(), a(Object) is post(Object).
package org.greenrobot.eventbus;

public final class c_2 {
    private static final c_2 INSTANCE = new c_2();

    public static c_2 c() {
        return INSTANCE;
    }

    public void a(Object event) {
        EventBus.getDefault().post(event);
    }
}
