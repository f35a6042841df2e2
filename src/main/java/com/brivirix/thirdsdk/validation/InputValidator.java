package com.brivirix.thirdsdk.validation;

import android.text.TextUtils;

public class InputValidator {
    /**
     * 验证手机号是否合法
     */
    public static boolean isPhoneNumber(String phone) {
        return !TextUtils.isEmpty(phone) && phone.matches("[1][3578]\\d{9}");

    }

    /**
     * 验证密码 不能单一的 必须包含字母数字。长度在6~12
     */
    public static boolean isValidPassword(String password) {
        boolean hasDigit = false;
        boolean hasLetter = false;
        for (int i = 0; i < password.length(); i++) {
            if (Character.isDigit(password.charAt(i))) {
                hasDigit = true;
            } else if (Character.isLetter(password.charAt(i))) {
                hasLetter = true;
            }
        }
        if (hasDigit && hasLetter) {
            if (password.matches("^[a-zA-Z0-9]{6,12}$")) {
                return true;
            }
            return false;
        } else {
            return false;
        }
    }
    public static boolean isEqual(String input1, String input2) {
        return input1.equals(input2);
    }
}
