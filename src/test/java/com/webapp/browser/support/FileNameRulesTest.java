package com.webapp.browser.support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class FileNameRulesTest {

    @Test
    public void localNameComesFromUrlUnlessServerNamedIt() {
        // The local name is the last path segment, cut to its last 30 characters. The 44-character
        // name below keeps "efghij0123456789ABCDEFGHIJ.bin". Input with no slash is returned
        // unchanged.
        assertEquals("b.zip", ActivityNav.getLocalName("http://host.test/a/b.zip"));
        String longName = "0123456789abcdefghij0123456789ABCDEFGHIJ.bin";
        assertEquals(longName.substring(longName.length() - 30), ActivityNav.getLocalName("http://host.test/" + longName));
        assertEquals("no-slash", ActivityNav.getLocalName("no-slash"));

        // A server name is stored per URL. The first one stored wins, and later ones are ignored.
        ActivityNav.putEndLocalName("http://host.test/get?id=1", "[attachment; filename=\"report 1.pdf\"]");
        ActivityNav.putEndLocalName("http://host.test/get?id=1", "[attachment; filename=\"other.pdf\"]");
        assertEquals("report 1.pdf", ActivityNav.getLocalName("http://host.test/get?id=1"));

        // Path parts of a server name are dropped. A bare ".." falls back to the URL's own name. A
        // value without filename= is used as it stands.
        ActivityNav.putEndLocalName("http://host.test/up/x.sh", "[attachment; filename=\"../../evil.sh\"]");
        assertEquals("evil.sh", ActivityNav.getLocalName("http://host.test/up/x.sh"));
        ActivityNav.putEndLocalName("http://host.test/dot/y.txt", "[attachment; filename=\"..\"]");
        assertEquals("y.txt", ActivityNav.getLocalName("http://host.test/dot/y.txt"));
        ActivityNav.putEndLocalName("http://host.test/plain", "inline.txt");
        assertEquals("inline.txt", ActivityNav.getLocalName("http://host.test/plain"));
    }

    @Test
    public void fileSizeTakesTheLargestFittingUnit() {
        assertEquals("0B", FileUtils.formatFileSize(0));
        String bytes = FileUtils.formatFileSize(1023);
        assertTrue(bytes, bytes.endsWith("B") && !bytes.endsWith("KB"));
        assertTrue(FileUtils.formatFileSize(1024).endsWith("KB"));
        assertTrue(FileUtils.formatFileSize(1024 * 1024 - 1).endsWith("KB"));
        assertTrue(FileUtils.formatFileSize(1024 * 1024).endsWith("MB"));
        assertTrue(FileUtils.formatFileSize(1024L * 1024 * 1024).endsWith("GB"));
    }
}
