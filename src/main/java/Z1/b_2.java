package Z1;

import java.io.File;
import java.nio.charset.Charset;
import java.util.List;

/**
 * Static entry points that forward every argument unchanged to d_2.
 */
public abstract class b_2 extends f_2 {
    public static List c(File file, Charset charset, int defaultsMask, Object marker) {
        return d_2.c(file, charset, defaultsMask, marker);
    }

    public static String e(File file, Charset charset, int defaultsMask, Object marker) {
        return d_2.e(file, charset, defaultsMask, marker);
    }
}
