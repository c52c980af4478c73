package kotlinio;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/** Reads a whole file; the low bit of the mask means "default charset" (UTF-8). */
public abstract class FileReadWriteKt {
    /** The file's lines, without line terminators. */
    public static List readLines(File file, Charset charset, int defaultsMask, Object marker) {
        // String.lines splits on \n, \r or \r\n, and an empty file gives an empty list.
        return readText(file, charset, defaultsMask, marker).lines().collect(Collectors.toList());
    }

    /** The file's text; an IOException passes through undeclared, as in CloseableKt. */
    public static String readText(File file, Charset charset, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            // When the low bit is set, UTF-8 replaces any charset passed in.
            charset = StandardCharsets.UTF_8;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            // The whole file is read into memory at once.
            return new String(in.readAllBytes(), charset);
        } catch (IOException readError) {
            // The original IOException leaves unwrapped.
            throw FileReadWriteKt.<RuntimeException>sneakyThrow(readError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
