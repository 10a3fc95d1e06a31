package app.sdk.core.download;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import app.webshell.browser.StringDecoder;

import java.util.ArrayList;
import java.util.List;

public class DownloadDao {

    public static final String DOWNLOAD_URL = "url";
    public static final String NAME = "name";
    public static final String PACKAGE = "pkg";
    public static final String PATH = "path";
    public static final String SIZE = "size";
    public static final String STATUS = "status";
    public static final String TABLE = "download";
    public static final String TYPE = "type";
    public static final byte[] sLock = new byte[0];
    public static final String[] COLUMUS = {DOWNLOAD_URL, StringDecoder.decode("YmPEh8eUY8SJdHlwZceUY8SJx5xkxIc="),
            StringDecoder.decode("YcecxInHlGPEiW5hbWXHlGPEiWTun4jEiQ=="),
            StringDecoder.decode("x5hjxIvHlGPEiXNpemXHlGPEiceWx5rEiw=="),
            StringDecoder.decode("w7nHlMSNx5RjxIlzdGF0dXPHlGPEicWrx5rEjQ=="),
            StringDecoder.decode("w7ljxI/HlGPEiXBhdGjHlGPEiWbDucSP"), PACKAGE};

    private Context mContext;
    private DownloadDbHelper mQQDatabaseHelper;
    private SQLiteDatabase db;


    public DownloadDao(Context context) {
        super();
        this.mContext = context;

        mQQDatabaseHelper = new DownloadDbHelper(mContext);
        db = mQQDatabaseHelper.getWritableDatabase();
    }

    public ContentValues putData(DownloadInfo info) {
        if (info == null) {
            return null;
        }

        ContentValues values = new ContentValues();
        values.put(DOWNLOAD_URL, info.getUrl());
        values.put(StringDecoder.decode("w7run4jElceUY8SJdHlwZceUY8SJw7nHmMSB"), info.getType());
        values.put(StringDecoder.decode("w7plxIPHlGPEiW5hbWXHlGPEicWrw7rEgw=="), info.getName());
        values.put(StringDecoder.decode("ZMeaxIXHlGPEiXNpemXHlGPEiceaYsSF"), info.getSize());
        values.put(StringDecoder.decode("x5rHmMSHx5RjxIlzdGF0dXPHlGPEiceaYcSH"), info.getStatus());
        values.put(StringDecoder.decode("w7xkxInHlGPEiXBhdGjHlGPEiWPDucSJ"), info.getPath());
        values.put(PACKAGE, info.getPackageName());
        return values;
    }

    /**
     * 插入数据
     */
    public void insert(DownloadInfo info) {
        if (info == null) {
            return;
        }

        try {
            synchronized (sLock) {
                if (!db.isOpen()) {
                    db = mQQDatabaseHelper.getWritableDatabase();
                }
                db.beginTransaction();

                String selection = StringDecoder.decode("w7nDvMSDx5RjxIl1cmw9P8eUY8SJw7zDucSD");
                String[] selectionArgs = new String[]{info.getUrl()};

                Cursor cursor = db.query(StringDecoder.decode("x5rHmMSFx5RjxIlkb3dubG9hZMeUY8SJZcO5xIU="), COLUMUS, selection, selectionArgs, null, null, null);
                if (cursor.getCount() > 0) {
                    ContentValues contentValues = new ContentValues();
                    if (!TextUtils.isEmpty(info.getStatus())) {
                        contentValues.put(StringDecoder.decode("x5Tun4jEh8eUY8SJc3RhdHVzx5RjxIlmYcSH"), info.getStatus());
                    }
                    if (!TextUtils.isEmpty(info.getSize()) && !"0MB".equals(info.getSize())) {
                        contentValues.put(StringDecoder.decode("w7pmxInHlGPEiXNpemXHlGPEie6fiMecxIk="), info.getSize());
                    }
                    if (!TextUtils.isEmpty(info.getType())) {
                        contentValues.put(StringDecoder.decode("xavHlsSLx5RjxIl0eXBlx5RjxInun4jun4jEiw=="), info.getType());
                    }

                    if (!TextUtils.isEmpty(info.getPackageName())) {
                        contentValues.put(PACKAGE, info.getPackageName());
                    }

                    if (!TextUtils.isEmpty(info.getPath())) {
                        contentValues.put(StringDecoder.decode("Y8ecxI3HlGPEiXBhdGjHlGPEicO6w7zEjQ=="), info.getPath());
                    }
                    db.update(StringDecoder.decode("x5zDvMSPx5RjxIlkb3dubG9hZMeUY8SJZmXEjw=="), contentValues, StringDecoder.decode("x5xhxJHHlGPEiXVybCA9P8eUY8SJx5TDucSR"), new String[]{info.getUrl()});
                } else {
                    ContentValues values = putData(info);
                    db.replace(StringDecoder.decode("ZGLEk8eUY8SJZG93bmxvYWTHlGPEiWXDvMST"), null, values);
                }

                db.setTransactionSuccessful();
                db.endTransaction();
            }
        } catch (Exception e) {
        } finally {
            if (db.isOpen()) {
                db.close();
            }
        }
    }

    /**
     * 查询
     */
    public List<DownloadInfo> query() {
        synchronized (sLock) {
            List<DownloadInfo> downloadInfos = new ArrayList<DownloadInfo>();
            try {
                if (!db.isOpen()) {
                    db = mQQDatabaseHelper.getWritableDatabase();
                }
                db.beginTransaction();

                Cursor cursor = db.query(StringDecoder.decode("w7xlxIvHlGPEiWRvd25sb2Fkx5RjxInDuWHEiw=="), COLUMUS, null, null, null, null, null);
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    DownloadInfo info = new DownloadInfo();
                    info.setUrl(cursor.getString(cursor.getColumnIndex(DOWNLOAD_URL)));
                    info.setType(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("w7rHlMSNx5RjxIl0eXBlx5RjxInDuseWxI0="))));
                    info.setSize(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("x5zDusSPx5RjxIlzaXplx5RjxInHlMeUxI8="))));
                    info.setName(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("ZO6fiMSRx5RjxIluYW1lx5RjxIlkY8SR"))));
                    info.setStatus(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("Y8O8xJPHlGPEiXN0YXR1c8eUY8SJw7nHlMST"))));
                    info.setPath(cursor.getString(cursor.getColumnIndex(StringDecoder.decode("YWTElceUY8SJcGF0aMeUY8SJx5xmxIE="))));
                    info.setPackageName(cursor.getString(cursor.getColumnIndex(PACKAGE)));
                    downloadInfos.add(0, info);
                    cursor.moveToNext();
                }

                db.setTransactionSuccessful();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
            return downloadInfos;
        }
    }

    public void clear(String savePath) {
        synchronized (sLock) {
            try {
                if (!db.isOpen()) {
                    db = mQQDatabaseHelper.getWritableDatabase();
                }
                db.beginTransaction();
                String whereClause = StringDecoder.decode("YcO6xJPHlGPEiXBhdGg9P8eUY8SJYcO6xJM=");
                String[] whereArgs = new String[]{savePath};
                db.delete(StringDecoder.decode("w7lkxJXHlGPEiWRvd25sb2Fkx5RjxIliZcSB"), whereClause, whereArgs);
                db.setTransactionSuccessful();
            } catch (Exception e) {

            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    public void clear() {
        synchronized (sLock) {
            try {
                if (!db.isOpen()) {
                    db = mQQDatabaseHelper.getWritableDatabase();
                }
                db.beginTransaction();
                db.delete(StringDecoder.decode("ZO6fiMSRx5RjxIlkb3dubG9hZMeUY8SJw7zHnMSR"), null, null);
                db.setTransactionSuccessful();
            } catch (Exception e) {

            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    public void update(String url, DownloadInfo info) {
        synchronized (sLock) {
            try {
                if (!db.isOpen()) {
                    db = mQQDatabaseHelper.getWritableDatabase();
                }
                db.beginTransaction();

                ContentValues values = new ContentValues();
                if (!TextUtils.isEmpty(info.getStatus())) {
                    values.put(StringDecoder.decode("x5ZkxIPHlGPEiXN0YXR1c8eUY8SJ7p+IZMSD"), info.getStatus());
                }
                if (!TextUtils.isEmpty(info.getSize()) && !"0MB".equals(info.getSize())) {
                    values.put(StringDecoder.decode("7p+Ix5rEhceUY8SJc2l6ZceUY8SJYsO6xIU="), info.getSize());
                }
                if (!TextUtils.isEmpty(info.getType())) {
                    values.put(StringDecoder.decode("x5zHmsSHx5RjxIl0eXBlx5RjxIljx5TEhw=="), info.getType());
                }

                if (!TextUtils.isEmpty(info.getPackageName())) {
                    values.put(PACKAGE, info.getPackageName());
                }

                if (!TextUtils.isEmpty(info.getPath())) {
                    values.put(StringDecoder.decode("YWLEiceUY8SJcGF0aMeUY8SJx5RhxIk="), info.getPath());
                }
                db.update(StringDecoder.decode("x5xixIvHlGPEiWRvd25sb2Fkx5RjxInDuceaxIs="), values, StringDecoder.decode("x5xkxI3HlGPEiXVybCA9P8eUY8SJZGbEjQ=="), new String[]{url});

                db.setTransactionSuccessful();
            } catch (Exception e) {

            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    public void updateStatus(String url, String status) {
        synchronized (sLock) {
            try {
                if (!db.isOpen()) {
                    db = mQQDatabaseHelper.getWritableDatabase();
                }
                db.beginTransaction();

                ContentValues values = new ContentValues();
                if (status != null) {
                    values.put(StringDecoder.decode("x5TDusSDx5RjxIlzdGF0dXPHlGPEicecZsSD"), status);
                }
                db.update(StringDecoder.decode("ZceYxIXHlGPEiWRvd25sb2Fkx5RjxInun4hhxIU="), values, StringDecoder.decode("ZsO6xIfHlGPEiXVybCA9P8eUY8SJx5bDucSH"), new String[]{url});
                db.setTransactionSuccessful();

            } catch (Exception e) {

            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }

    public void updateSize(String url, String size, String type) {
        synchronized (sLock) {
            try {
                if (!db.isOpen()) {
                    db = mQQDatabaseHelper.getWritableDatabase();
                }
                db.beginTransaction();

                ContentValues values = new ContentValues();
                if (size != null) {
                    values.put(StringDecoder.decode("x5zHlsSPx5RjxIlzaXplx5RjxInHlsO6xI8="), size);
                }
                if (!TextUtils.isEmpty(type)) {
                    values.put(StringDecoder.decode("w7lixJHHlGPEiXBhdGjHlGPEiWZlxJE="), type);
                }
                db.update(StringDecoder.decode("x5ZlxJPHlGPEiWRvd25sb2Fkx5RjxIlhx5jEkw=="), values, StringDecoder.decode("YcecxJXHlGPEiXVybCA9P8eUY8SJx5pjxIE="), new String[]{url});
                db.setTransactionSuccessful();

            } catch (Exception e) {

            } finally {
                db.endTransaction();
                if (db.isOpen()) {
                    db.close();
                }
            }
        }
    }
}
