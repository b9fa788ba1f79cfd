/*
 * Holds the signed-in user's profile fields and an auto-login token as plain strings with getters
 * and setters. Values are stored and returned unchanged.
 */
package cn.com.dordanor.beefrog.entities;

/**
 * 登录用户实体类
 */
public class User {
    private String userId;
    private String nickName;
    private String headerUrl;
    /**
     * "0" 保密，"1" 男，"2" 女
     */
    private String gender;
    /**
     * 省市文字
     */
    private String address;
    private String phone;
    /**
     * Token kept exactly as received; this class neither checks nor changes it.
     */
    private String autoLoginToken;

    public User() {
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getNickName() {
        return nickName;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public String getHeaderUrl() {
        return headerUrl;
    }

    public void setHeaderUrl(String headerUrl) {
        this.headerUrl = headerUrl;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAddress() {
        return address;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getAutoLoginToken() {
        return autoLoginToken;
    }

    public void setAutoLoginToken(String autoLoginToken) {
        this.autoLoginToken = autoLoginToken;
    }
}
