/*
 * Base of the app's OkGo callbacks. Its one subclass, DialogCallback, only adds the waiting dialog
 * and no request of the app uses it, so nothing here converts a response yet.
 */
package com.evnodex.banni.tools.http.callback;

import com.lzy.okgo.callback.AbsCallback;

/**
 * 默认将返回的数据解析成需要的 Bean。
 */
public abstract class JsonCallback<T> extends AbsCallback<T> {
}
