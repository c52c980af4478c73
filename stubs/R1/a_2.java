// Stand-in for Kotlin's ExceptionsKt (addSuppressed), under the name the code calls.
package R1;

public abstract class a_2 {
    /** Adds the close error to the pending cause; a throwable never suppresses itself. */
    public static void a(Throwable cause, Throwable exception) {
        if (cause != exception) {
            cause.addSuppressed(exception);
        }
    }
}
