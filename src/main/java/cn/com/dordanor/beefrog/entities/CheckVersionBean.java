/*
 * Holds a version-check response as text: version code, release notes, download URL and MD5
 * digest, with no parsing or checking done here.
 */
package cn.com.dordanor.beefrog.entities;

/**
 * 版本检查实体类
 */
public class CheckVersionBean {
    /**
     * 新版本号（整数文本）
     */
    private String versionCode;
    /**
     * 更新内容
     */
    private String content;
    private String downloadUrl;
    /**
     * MD5 text from the server; any comparison against a downloaded file is up to the caller.
     */
    private String md5;

    public CheckVersionBean() {
    }

    public String getVersionCode() {
        return versionCode;
    }

    public void setVersionCode(String versionCode) {
        this.versionCode = versionCode;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getDownloadUrl() {
        return downloadUrl;
    }

    public void setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
    }

    public String getMd5() {
        return md5;
    }

    public void setMd5(String md5) {
        this.md5 = md5;
    }
}
