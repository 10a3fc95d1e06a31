/*
 * Parses an HTTP response into a Bitmap, downsampled toward the size the ImageView had when this
 * callback was built. If that width or height was zero, the stream is decoded at full size.
 * Otherwise the bytes are buffered and measured with a bounds-only decode. They are then decoded
 * again with an integer sample size.
 */
package app.client.core.common;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.InputStream;

public abstract class ImageZoomCallback extends HttpCallback<Bitmap> {

    private int viewWidth = 0;
    private int viewHeight = 0;

    public ImageZoomCallback(ImageView view) {
        // The size is captured once here, so later layout changes do not alter the scaling.
        this.viewWidth = view.getWidth();
        this.viewHeight = view.getHeight();
    }


    @Override public Bitmap onParseResponse(HttpResult result) {
        if (viewWidth != 0 && viewHeight != 0) {
            return getZoomBitmap(result.inputStream);
        }
        return BitmapFactory.decodeStream(result.inputStream);
    }

    /**
     * 根据目标图片大小缩放原图
     */
    private Bitmap getZoomBitmap(InputStream inputStream) {
        byte[] data = null;
        try {
            data = input2byte(inputStream);
        } catch (Exception e) {
            e.printStackTrace();
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeByteArray(data, 0, data.length, options);
        int exceptWidth = viewWidth;
        int exceptHeight = viewHeight;

        int actualWidth = options.outWidth;
        int actualHeight = options.outHeight;
        // 获取比例大小
        int widthScale = (int) Math.floor((float) actualWidth / (float) exceptWidth);
        int heightScale = (int) Math.floor((float) actualHeight / (float) exceptHeight);
        // 如果超出指定大小，则缩小相应的比例
        if (widthScale > 1 || heightScale > 1) {
            options.inSampleSize = Math.max(widthScale, heightScale);
        } else {
            options.inSampleSize = 1;
        }
        options.inJustDecodeBounds = false;
        Bitmap targetBitmap = BitmapFactory.decodeByteArray(data, 0, data.length, options);
        return targetBitmap;
    }
}
