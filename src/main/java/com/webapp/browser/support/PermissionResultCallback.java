package com.webapp.browser.support;

public interface PermissionResultCallback {
    /**
     * The result's type is not fixed by this interface.
     */
    void CallBack(Object obj);
}
