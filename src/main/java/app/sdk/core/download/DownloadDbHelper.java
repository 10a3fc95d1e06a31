package app.sdk.core.download;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * 下载记录数据库
 */
public class DownloadDbHelper extends SQLiteOpenHelper {
    private static final String DB_NAME = "download.db";
    private static final int DB_VERSION = 1;

    public DownloadDbHelper(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // The download URL is the primary key, so one URL holds at most one row. Size and status
        // are stored as text.
        db.execSQL("CREATE TABLE " + DownloadDao.TABLE + " ("
                + DownloadDao.DOWNLOAD_URL + " TEXT PRIMARY KEY, "
                + DownloadDao.TYPE + " TEXT, "
                + DownloadDao.NAME + " TEXT, "
                + DownloadDao.SIZE + " TEXT, "
                + DownloadDao.STATUS + " TEXT, "
                + DownloadDao.PATH + " TEXT, "
                + DownloadDao.PACKAGE + " TEXT)");
    }

    /**
     * Empty while DB_VERSION is 1. If the version is raised with nothing added here, existing
     * tables stay as they are.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
