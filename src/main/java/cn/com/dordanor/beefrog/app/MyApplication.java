/*
 * Initialises the utility library, the Fresco image pipeline and the ObjectBox store when the
 * process starts, and keeps the logged-in user in a static field that the static helpers read and
 * write.
 */
package cn.com.dordanor.beefrog.app;

import android.app.Application;

import com.blankj.utilcode.util.Utils;
import com.facebook.drawee.backends.pipeline.Fresco;

import cn.com.dordanor.beefrog.entities.MyObjectBox;
import cn.com.dordanor.beefrog.entities.User;
import io.objectbox.BoxStore;

public class MyApplication extends Application {
    public static BoxStore boxStore;
    private static User user;

    @Override
    public void onCreate() {
        super.onCreate();
        Utils.init(this);
        Fresco.initialize(this);
        boxStore = MyObjectBox.builder().build();
    }

    public static User getLoginUser() {
        return user;
    }

    public static void setUser(User user) {
        MyApplication.user = user;
    }

    public static boolean checkUserLogin() {
        return user != null;
    }

    public static String getLoginUserId() {
        // Returns an empty string rather than null when nobody is logged in.
        return user == null ? "" : user.getUserId();
    }
}
