// Stand-in for ezy.boost.update.UpdateInfo (UpdateManager): what an update check found.
package ezy.boost.update;

public class UpdateInfo {
    public boolean hasUpdate, isSilent, isForce, isAutoInstall, isIgnorable;
    public int versionCode;
    public String versionName, updateContent, url, md5;
    public long size;
}
