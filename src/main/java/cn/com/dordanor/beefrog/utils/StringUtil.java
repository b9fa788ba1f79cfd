/*
 * Format checks; "12345678901" fails isPhone on its second digit, and surrounding spaces fail it
 * too since the pattern is anchored.
 */
package cn.com.dordanor.beefrog.utils;

import java.util.regex.Pattern;

/**
 * 字符串工具
 */
public class StringUtil {

    /**
     * 手机号：11 位，1 开头，第二位 3-9
     */
    private static final Pattern PHONE = Pattern.compile("^1[3-9]\\d{9}$");

    /**
     * 是否为手机号码；null 不是
     */
    public static boolean isPhone(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }
}
