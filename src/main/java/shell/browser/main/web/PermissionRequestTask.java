package shell.browser.main.web;

import com.tencent.smtt.export.external.interfaces.PermissionRequest;

class PermissionRequestTask implements Runnable {
    final WebChromeHandler chromeHandler;
    final PermissionRequest request;

    PermissionRequestTask(WebChromeHandler chromeHandler, PermissionRequest request) {
        this.chromeHandler = chromeHandler;
        this.request = request;
    }

    @Override
    public void run() {
        // Both calls take the same resource list from the request, first asking for permissions,
        // then granting.
        chromeHandler.requestPermissions(request.getResources());
        request.grant(request.getResources());
    }
}
