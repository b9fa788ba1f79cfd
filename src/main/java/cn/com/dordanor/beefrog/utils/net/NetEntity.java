/*
 * Plain holder for the outer envelope of a server reply; data and info share one type T, so when
 * filled from JSON whichever key a reply omits stays null.
 */
package cn.com.dordanor.beefrog.utils.net;

/**
 * 接口返回的外层结构：code 为 200 时成功，data 和 info 是返回的数据
 */
public class NetEntity<T> {
    private int code;
    private String message;
    private T data;
    private T info;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public T getInfo() {
        return info;
    }

    public void setInfo(T info) {
        this.info = info;
    }
}
