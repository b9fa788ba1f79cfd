/*
 * Hands out the hwangjr RxBus library's default shared Bus.
 */
package cn.com.dordanor.beefrog.utils;

import com.hwangjr.rxbus.Bus;

/**
 * 事件总线
 */
public class RxBus {

    public static Bus get() {
        return com.hwangjr.rxbus.RxBus.get();
    }
}
