/*
 * The callbacks for HttpClient calls: cached data arrives in onLoading, fresh data in onSucceed,
 * errors as text in onFailed, and an ended session in onLoginOut.
 */
package com.bririzo.ecloundmome_te.control.http;

public interface OnLoadState {

    int LOADING = 0;
    int SUCCESS = 1;
    int FAILED = -1;
    /**
     * Has the same value as HttpClient.RESULT_LOGIN_OUT.
     */
    int LOGINOUT = 555;

    /**
     * 加载中
     */
    void onLoading(Object object);

    /**
     * 加载完成
     */
    void onSucceed(Object object);

    /**
     * 加载失败
     */
    void onFailed(String text);

    /**
     * 登录失效
     */
    void onLoginOut();

}
