/*
 * Lazily creates one shared TaskExecutor and returns the same instance to every caller; locking on
 * object stops two threads from each creating one.
 */
package com.webapp.browser.support;

public class ThreadPoolProvider {

    private static TaskExecutor proxyPool;
    private static Object object = new Object();

    public static TaskExecutor getThreadProxyPool(){
        synchronized (object) {
            if(proxyPool==null)
                proxyPool= new TaskExecutor(5,10,3);
            return proxyPool;
        }
    }

}
