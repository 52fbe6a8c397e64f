package com.jalvobex.yishuproject.Json;

import com.google.gson.Gson;
import com.jalvobex.yishuproject.bean.BaseBean;

import java.lang.reflect.Type;

/**
 * Gson reading and writing of the server's answers and of stored lists.
 */
public class JSONUtil {
    private static final Gson gson = new Gson();

    public static <T> T fromJson(String json, Class<T> classOfT) {
        return gson.fromJson(json, classOfT);
    }

    /**
     * For generic beans: pass new TypeToken<BaseBean<X>>(){}.getType().
     */
    public static <T> T fromJson(String json, Type typeOfT) {
        return gson.fromJson(json, typeOfT);
    }

    public static String toJSON(Object object) {
        return gson.toJson(object);
    }

    /**
     * Reads the data of an envelope that was parsed without its type (BaseBean&lt;Object&gt;) as
     * the given type.
     */
    public static Object getBaseBeanData(BaseBean bean, Type type) {
        return gson.fromJson(gson.toJson(bean.getData()), type);
    }
}
