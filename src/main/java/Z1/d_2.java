package Z1;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.charset.StandardCharsets;
import java.util.List;
import java.util.stream.Collectors;

/** Reads a whole file; the low bit of the mask means "default charset" (UTF-8). */
public abstract class d_2 {
    /** The file's lines, without line terminators. */
    public static List c(File file, Charset charset, int defaultsMask, Object marker) {
        return e(file, charset, defaultsMask, marker).lines().collect(Collectors.toList());
    }

    /** The file's text; an IOException passes through undeclared, as in a_2. */
    public static String e(File file, Charset charset, int defaultsMask, Object marker) {
        if ((defaultsMask & 1) != 0) {
            charset = StandardCharsets.UTF_8;
        }
        try (FileInputStream in = new FileInputStream(file)) {
            return new String(in.readAllBytes(), charset);
        } catch (IOException readError) {
            throw d_2.<RuntimeException>sneakyThrow(readError);
        }
    }

    @SuppressWarnings("unchecked")
    private static <T extends Throwable> T sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
