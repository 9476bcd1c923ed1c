/*
 * OkGo callback that turns the response body into T with the app's Gson (Convert). T is taken
 * from the Class or Type given to the constructor, else from the type argument the subclass gives
 * (e.g. new DialogCallback<LoginDatas>(activity) { ... }). A String T gets the body text as is.
 */
package com.evnodex.banni.tools.http.callback;

import com.evnodex.banni.tools.http.parse.Convert;
import com.google.gson.stream.JsonReader;
import com.lzy.okgo.callback.AbsCallback;

import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.util.HashMap;
import java.util.Map;

import okhttp3.Response;
import okhttp3.ResponseBody;

/**
 * 默认将返回的数据解析成需要的 Bean。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {

    private Type type;

    public JsonCallback() {
    }

    public JsonCallback(Type type) {
        this.type = type;
    }

    public JsonCallback(Class<T> clazz) {
        this.type = clazz;
    }

    /**
     * Parses the body as JSON into T; null when there is no body.
     */
    @SuppressWarnings("unchecked")
    @Override
    public T convertResponse(Response response) throws Throwable {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        try {
            Type target = targetType();
            if (target == String.class) {
                return (T) body.string();
            }
            JsonReader reader = new JsonReader(body.charStream());
            return Convert.fromJson(reader, target);
        } finally {
            response.close();
        }
    }

    /** The type to convert to: the one given, else the subclass's type argument for T. */
    private Type targetType() {
        if (type == null) {
            type = resolveTypeArgument();
        }
        return type;
    }

    /**
     * Walks the superclasses from the runtime class up to JsonCallback, following each type
     * argument, and returns what T is bound to.
     */
    private Type resolveTypeArgument() {
        Map<TypeVariable<?>, Type> bound = new HashMap<>();
        Class<?> c = getClass();
        while (c != null && c != JsonCallback.class) {
            Type sup = c.getGenericSuperclass();
            if (sup instanceof ParameterizedType) {
                ParameterizedType p = (ParameterizedType) sup;
                Class<?> raw = (Class<?>) p.getRawType();
                TypeVariable<?>[] vars = raw.getTypeParameters();
                Type[] args = p.getActualTypeArguments();
                for (int i = 0; i < vars.length; i++) {
                    Type arg = args[i];
                    if (arg instanceof TypeVariable && bound.containsKey(arg)) {
                        arg = bound.get(arg);
                    }
                    bound.put(vars[i], arg);
                }
                c = raw;
            } else {
                c = (Class<?>) sup;
            }
        }
        Type t = bound.get(JsonCallback.class.getTypeParameters()[0]);
        if (t == null || t instanceof TypeVariable) {
            throw new IllegalStateException(
                    "JsonCallback has no concrete type argument; pass a Class or Type to its constructor");
        }
        return t;
    }
}
