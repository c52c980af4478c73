package kotlinio;

import java.io.Closeable;

public abstract class CloseableKt {
    /**
     * Closes the resource if non-null; with no pending cause, a close failure propagates,
     * otherwise it is handed to Kotlin's addSuppressed together with the pending cause.
     */
    public static final void closeFinally(Closeable closeable, Throwable cause) {
        // A null resource means nothing to close, and the cause is left untouched.
        if (closeable != null) {
            if (cause == null) {
                try {
                    closeable.close();
                } catch (Throwable closeError) {
                    // The throw never completes normally; the returned type only lets this line
                    // read as a throw statement.
                    throw sneakyThrow(closeError);
                }
                return;
            }
            try {
                closeable.close();
            } catch (Throwable closeError) {
                // A close failure here must not replace the original cause, so it goes to addSuppressed
                // with it.
                kotlin.ExceptionsKt.addSuppressed(cause, closeError);
            }
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast is unchecked and erased, so the original checked exception is thrown as it is,
        // even though no throws clause names it.
        throw (T) thrown;
    }
}
