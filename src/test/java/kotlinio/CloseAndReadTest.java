/*
 * Calls closeFinally, readText and readLines from Java with every argument given. The tests check
 * how a close error is kept beside an earlier error or thrown on its own, and how the charset
 * argument and mask choose the decoding of a file.
 */
package kotlinio;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import java.io.Closeable;
import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.Arrays;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class CloseAndReadTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    @Test
    public void closeFinallyKeepsTheFirstErrorAndAddsTheCloseError() {
        IOException closeError = new IOException("close");
        RuntimeException first = new RuntimeException("body");
        CloseableKt.closeFinally(() -> {
            throw closeError;
        }, first);
        // With an earlier error, closeFinally does not throw; it attaches the close error to that
        // error as suppressed.
        assertArrayEquals(new Throwable[] {closeError}, first.getSuppressed());
    }

    @Test
    public void closeFinallyWithoutAnErrorClosesAndPassesTheCloseErrorOn() {
        boolean[] closed = {false};
        // With a null cause, the close simply runs.
        CloseableKt.closeFinally(() -> closed[0] = true, null);
        assertEquals(true, closed[0]);
        IOException closeError = new IOException("close");
        Closeable failing = () -> {
            throw closeError;
        };
        try {
            // With a null cause, the close error is thrown as the same object, not wrapped.
            CloseableKt.closeFinally(failing, null);
            // fail's AssertionError is also caught below, and then it fails assertSame, so a
            // swallowed close error still fails the test.
            fail("the close error was swallowed");
        } catch (Throwable e) {
            assertSame(closeError, e);
        }
    }

    @Test
    public void readsLinesAndTextInTheGivenCharsetOrUtf8ByTheMask() throws IOException {
        // é and ï take one byte in ISO-8859-1 and two in UTF-8, so decoding with the wrong charset
        // would change them.
        String text = "caf\u00e9\nna\u00efve";
        File latin = dir.newFile();
        Files.write(latin.toPath(), text.getBytes(StandardCharsets.ISO_8859_1));
        // With mask 0, the charset passed is the one used.
        assertEquals(text, FilesKt.readText(latin, StandardCharsets.ISO_8859_1, 0, null));
        assertEquals(Arrays.asList("caf\u00e9", "na\u00efve"), FilesKt.readLines(latin, StandardCharsets.ISO_8859_1, 0, null));

        File utf8 = dir.newFile();
        Files.write(utf8.toPath(), text.getBytes(StandardCharsets.UTF_8));
        // The low bit of the mask stands for the default charset whatever charset is passed.
        assertEquals(text, FilesKt.readText(utf8, StandardCharsets.ISO_8859_1, 1, null));
        // With the bit set, a null charset is accepted and the UTF-8 bytes decode correctly.
        assertEquals(Arrays.asList("caf\u00e9", "na\u00efve"), FilesKt.readLines(utf8, null, 1, null));
    }
}
