// Stand-in for the ByteDance/Pangle ad SDK (com.bytedance.sdk.openadsdk): not the real SDK;
// written for this project from its callers. Only what the app's code uses is here.
package com.bytedance.sdk.openadsdk;

/** SDK settings; the Builder keeps every value it is given. */
public final class TTAdConfig {

    final String appId;
    final boolean useTextureView;
    final String appName;
    final int titleBarTheme;
    final boolean allowShowNotify;
    final boolean allowShowPageWhenScreenLock;
    final boolean debug;
    final int[] directDownloadNetworkType;
    final boolean supportMultiProcess;

    private TTAdConfig(Builder b) {
        appId = b.appId;
        useTextureView = b.useTextureView;
        appName = b.appName;
        titleBarTheme = b.titleBarTheme;
        allowShowNotify = b.allowShowNotify;
        allowShowPageWhenScreenLock = b.allowShowPageWhenScreenLock;
        debug = b.debug;
        directDownloadNetworkType = b.directDownloadNetworkType;
        supportMultiProcess = b.supportMultiProcess;
    }

    public static final class Builder {
        private String appId;
        private boolean useTextureView;
        private String appName;
        private int titleBarTheme;
        private boolean allowShowNotify;
        private boolean allowShowPageWhenScreenLock;
        private boolean debug;
        private int[] directDownloadNetworkType;
        private boolean supportMultiProcess;

        public Builder appId(String appId) {
            this.appId = appId;
            return this;
        }

        public Builder useTextureView(boolean useTextureView) {
            this.useTextureView = useTextureView;
            return this;
        }

        public Builder appName(String appName) {
            this.appName = appName;
            return this;
        }

        public Builder titleBarTheme(int titleBarTheme) {
            this.titleBarTheme = titleBarTheme;
            return this;
        }

        public Builder allowShowNotify(boolean allowShowNotify) {
            this.allowShowNotify = allowShowNotify;
            return this;
        }

        public Builder allowShowPageWhenScreenLock(boolean allowShowPageWhenScreenLock) {
            this.allowShowPageWhenScreenLock = allowShowPageWhenScreenLock;
            return this;
        }

        public Builder debug(boolean debug) {
            this.debug = debug;
            return this;
        }

        public Builder directDownloadNetworkType(int... types) {
            this.directDownloadNetworkType = types == null ? null : types.clone();
            return this;
        }

        public Builder supportMultiProcess(boolean supportMultiProcess) {
            this.supportMultiProcess = supportMultiProcess;
            return this;
        }

        public TTAdConfig build() {
            return new TTAdConfig(this);
        }
    }
}
