package app.sdk.core.download;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DownloadDaoTest {

    /**
     * Name and package derive from the url. For example, "a" gives "a.name" and "pkg.a".
     */
    private static DownloadInfo info(String url, String status, String size, String path) {
        DownloadInfo info = new DownloadInfo();
        info.setUrl(url);
        info.setName(url + ".name");
        info.setType("apk");
        info.setStatus(status);
        info.setSize(size);
        info.setPath(path);
        info.setPackageName("pkg." + url);
        return info;
    }

    private static String row(DownloadInfo i) {
        return String.join("|", i.getUrl(), i.getName(), i.getType(), i.getStatus(), i.getSize(), i.getPath(), i.getPackageName());
    }

    @Test
    public void recordsDownloadsAndUpdatesKnownUrl() {
        DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
        dao.insert(info("a", "running", "1MB", "/d/a"));
        // A second insert for url "a" updates the row. Status becomes "done", but "0MB" and the
        // empty path leave the stored "1MB" and "/d/a" in place.
        dao.insert(info("a", "done", "0MB", ""));
        List<DownloadInfo> rows = dao.query();
        assertEquals(1, rows.size());
        assertEquals("a|a.name|apk|done|1MB|/d/a|pkg.a", row(rows.get(0)));
    }

    @Test
    public void updatesAndClears() {
        DownloadDao dao = new DownloadDao(RuntimeEnvironment.getApplication());
        dao.insert(info("a", "running", "1MB", "/d/a"));
        dao.insert(info("b", "running", "2MB", "/d/b"));
        dao.insert(info("c", "running", "3MB", "/d/c"));
        // Row "a" keeps its url and name but takes status, size, path and package from the new
        // record.
        dao.update("a", info("x", "paused", "5MB", "/e/a"));
        dao.updateStatus("b", "done");
        // With null as the last argument only the size changes, and the path stays "/d/c".
        dao.updateSize("c", "4MB", null);
        // Expected order is c, b, a, the reverse of the inserts.
        List<DownloadInfo> rows = dao.query();
        assertEquals("c|c.name|apk|running|4MB|/d/c|pkg.c", row(rows.get(0)));
        assertEquals("b|b.name|apk|done|2MB|/d/b|pkg.b", row(rows.get(1)));
        assertEquals("a|a.name|apk|paused|5MB|/e/a|pkg.x", row(rows.get(2)));

        // Removes only the row whose path is "/d/b", leaving 2 of 3.
        dao.clear("/d/b");
        assertEquals(2, dao.query().size());
        dao.clear();
        assertTrue(dao.query().isEmpty());
    }
}
