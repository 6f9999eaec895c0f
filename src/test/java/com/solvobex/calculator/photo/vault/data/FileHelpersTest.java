/*
 * Checks the file formatting helpers for sizes, durations, dates, grid columns and document icons.
 * The qualifiers pin the locale and a 360dp screen width so the text and the column count don't
 * depend on the machine.
 */
package com.solvobex.calculator.photo.vault.data;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.solvobex.calculator.photo.vault.R;

import files.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class FileHelpersTest {

    @Test
    @Config(qualifiers = "en-rUS-w360dp")
    public void sizesDurationsDatesColumnsAndIcons() {
        // 1536 bytes over 1024 is 1.5, shown with one decimal.
        assertEquals("1.5 KB", FileUtils.formatSize(1536));
        assertEquals("~.~", FileUtils.formatDuration(99999876L));
        // 65000 ms is 65 s, that is 1 minute 5 seconds. 3725000 ms below is 3725 s, that is 1 hour
        // 2 minutes 5 seconds, and hours appear only then.
        assertEquals("01:05", FileUtils.formatDuration(65000));
        assertEquals("1:02:05", FileUtils.formatDuration(3725000));
        // Read as seconds, 400.5 days after the epoch falls in early 1971, so the text must
        // contain 71; read as milliseconds it would still be January 1970.
        assertTrue(FileUtils.formatDate(400L * 86400 + 43200).contains("71"));
        // With the width fixed at 360dp, the expected 3 equals 360 / 120.
        assertEquals(3, FileUtils.columnCount(RuntimeEnvironment.getApplication(), 120));
        assertEquals(R.drawable.ic_doc_pdf, FileUtils.getIconForExtension("pdf"));
        assertEquals(R.drawable.ic_doc_type_unknown, FileUtils.getIconForExtension("zip"));
    }
}
