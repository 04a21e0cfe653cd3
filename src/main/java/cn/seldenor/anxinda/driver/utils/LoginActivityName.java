/*
 * Holds the login activity's fully qualified class name as a constant.
 */
package cn.seldenor.anxinda.driver.utils;

import cn.seldenor.anxinda.driver.ui.activity.NewloginAty;

// 登录页 Activity 的类名
public class LoginActivityName {
    public static final String loginActivityName = NewloginAty.class.getName();
}
