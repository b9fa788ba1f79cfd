/*
 * Parses the response body with Gson into the type argument written on the concrete callback's
 * direct superclass, e.g. new DialogCallback<NetEntity<String>>(ctx) {…} yields a
 * NetEntity<String>; a subclass naming no type argument there fails the ParameterizedType cast.
 */
package cn.com.dordanor.beefrog.utils.net.callback;

import com.google.gson.Gson;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import okhttp3.Call;
import okhttp3.Response;

/**
 * 把返回的 json 解析成回调的泛型类型
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    @Override
    public T convertSuccess(Response response) throws Exception {
        Type type = ((ParameterizedType) getClass().getGenericSuperclass()).getActualTypeArguments()[0];
        return new Gson().fromJson(response.body().string(), type);
    }

    @Override
    public void onError(Call call, Response response, Exception e) {
        super.onError(call, response, e);
        if (e != null) {
            e.printStackTrace();
        }
    }
}
