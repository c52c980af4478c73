/*
 * Forwards readLines and readText unchanged to FileReadWriteKt, so callers get UTF-8 when the
 * mask's low bit is set and an undeclared IOException on read failure.
 */
package kotlinio;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Static entry points that forward every argument unchanged to FileReadWriteKt.
 */
public abstract class FilesKt extends FilesKtBase {
    public static List readLines(File file, Charset charset, int defaultsMask, Object marker) {
        return FileReadWriteKt.readLines(file, charset, defaultsMask, marker);
    }

    public static String readText(File file, Charset charset, int defaultsMask, Object marker) {
        return FileReadWriteKt.readText(file, charset, defaultsMask, marker);
    }
}
