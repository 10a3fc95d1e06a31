package shell.browser.main.web;

/**
 * WebViewHelper 交给网页的对象；隐藏脚本调用的方法名被隐藏，此处只有能编译的部分
 */
class JsBridge {
    /**
     * The WebViewHelper that created this bridge.
     */
    final WebViewHelper helper;

    JsBridge(WebViewHelper helper) {
        this.helper = helper;
    }
}
