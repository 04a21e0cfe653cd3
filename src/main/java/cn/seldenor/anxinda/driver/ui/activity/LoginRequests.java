package cn.seldenor.anxinda.driver.ui.activity;

import android.os.Handler;
import android.os.Looper;

import cn.seldenor.anxinda.driver.presenter.LoginPresenter;
import cn.seldenor.anxinda.driver.presenter.RegisterPresenter;
import cn.seldenor.ezcx.client.apublic.utils.ActivityStack;

/**
 * 登录页（NewLogin3Aty 验证码、NewLogin4Aty 密码）的请求入口，交给当前登录页对应的 presenter 处理。
 */
public class LoginRequests {

    private static final Handler handler = new Handler(Looper.getMainLooper());

    private static LoginPresenter loginPresenter() {
        // A fresh presenter is created for each call. The cast fails unless NewLogin3Aty is the
        // current activity.
        LoginPresenter presenter = new LoginPresenter();
        presenter.attachView((NewLogin3Aty) ActivityStack.getCurrentActivity());
        return presenter;
    }

    private static RegisterPresenter registerPresenter() {
        // The cast fails unless NewLogin4Aty is the current activity.
        RegisterPresenter presenter = new RegisterPresenter();
        presenter.attachView((NewLogin4Aty) ActivityStack.getCurrentActivity());
        return presenter;
    }

    /**
     * 发送验证码，type 5 验证码登录，3 找回/设置密码。
     * NewLogin3Aty 在 onCreate 里就发送，那时它还不是当前页，所以放进主线程队列，等它显示后再发。
     */
    public static void sendCode(final String phone, final int type) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                loginPresenter().sendVerifyCode(phone, type);
            }
        });
    }

    public static void loginWithCode(String phone, String code, double lat, double lon) {
        // Called from NewLogin3Aty's own handlers, when it is already the current page.
        loginPresenter().loginWithVerifyCode(phone, code, lat, lon);
    }

    public static void verifyCode(String phone, String code, int type, String flag) {
        loginPresenter().verifyAndRegister(phone, code, type, flag);
    }

    public static void loginWithPassword(String phone, String password, String lat, String lon) {
        registerPresenter().loginWithCode(phone, password, lat, lon);
    }

    public static void resetPassword(String phone, String code, String password, String confirmPassword) {
        registerPresenter().registerWithInvite(phone, code, password, confirmPassword);
    }

    public static void setPassword(String phone, String code, String password) {
        registerPresenter().register(phone, code, password);
    }

    /**
     * 登录成功后取服务类型，再由登录页决定进入哪个主界面
     */
    public static void afterLogin() {
        // Service type loading goes to whichever login page is current. Anything other than
        // NewLogin4Aty is cast to NewLogin3Aty.
        if (ActivityStack.getCurrentActivity() instanceof NewLogin4Aty) {
            registerPresenter().loadServiceType();
        } else {
            loginPresenter().loadServiceType();
        }
    }
}
