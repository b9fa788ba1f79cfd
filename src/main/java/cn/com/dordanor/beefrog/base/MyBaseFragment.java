/*
 * Keeps each fragment on RxBus from onCreate to onDestroy and runs the subclass's initView from
 * onViewCreated, after the view returned by onCreateView exists.
 */
package cn.com.dordanor.beefrog.base;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.View;

import cn.com.dordanor.beefrog.utils.RxBus;

/**
 * Fragment 基类：子类在 onCreateView 里创建 rootView，视图建好后调用 initView
 */
public abstract class MyBaseFragment extends Fragment {
    protected View rootView;

    public abstract void initView();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        RxBus.get().register(this);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Runs again each time the view is recreated, for example on return from the back stack,
        // while bus registration happens once per instance.
        initView();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.get().unregister(this);
    }
}
