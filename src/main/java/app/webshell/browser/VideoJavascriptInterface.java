package app.webshell.browser;

/**
 * VideoActivity 交给其内置页面的对象；页面调用的方法名被隐藏，此处只有能编译的部分
 */
class VideoJavascriptInterface {
    /**
     * Holds a strong reference to the VideoActivity it serves.
     */
    final VideoActivity outer;

    VideoJavascriptInterface(VideoActivity outer) {
        this.outer = outer;
    }
}
