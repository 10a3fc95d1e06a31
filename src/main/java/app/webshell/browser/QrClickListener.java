package app.webshell.browser;

import android.os.Build;
import android.view.View;

import com.webapp.browser.support.PermissionUtil;

class QrClickListener implements View.OnClickListener {


    final BrowserActivity outer;



    QrClickListener(BrowserActivity browserActivity) {
        outer = browserActivity;
    }

    @Override
    public void onClick(View v) {
        String[] PERMISSIONS = {StringDecoder.decode("x5jHmMSVx5RjxIlhbmRyb2lkLnBlcm1pc3Npb24uQ0FNRVJBx5RjxIlmw7zEgQ==")};
        //申请权限
        if (Build.VERSION.SDK_INT >= 23 && !PermissionUtil.isHasPermisssions(outer, PERMISSIONS)) {
            // 100 is the request code returned with the permission result.
            PermissionUtil.requestPermisssions(outer, PERMISSIONS, 100);
        }

        // With ads enabled, a confirmation dialog comes before the camera. Otherwise the camera
        // opens at once.
        if (AppConfig.replaceflag_IS_SHOW_AD) {
            new MessageDialog(outer)
                    .setTitleEx(outer.hostActivity.getString(R.string.ffbbhifceel))
                    .setMessageEx(outer.getString(R.string.ffeegeacejq))
                    .setPositiveButton(outer.hostActivity.getString(R.string.afehdegdefg), new CameraConfirmListener(this))
                    .setNegativeButton(outer.hostActivity.getString(R.string.fabbadifece), new PermissionCancelListener(this)).show();
        } else {
            outer.openCamera();
        }
    }
}
