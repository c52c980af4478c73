// Stand-in for libGDX's Input: holds the processor the Android host feeds events to.
package U;

public class k_2 {
    public n_2 processor;
    public boolean catchBack;

    /** setInputProcessor. */
    public void a(n_2 processor) {
        this.processor = processor;
    }

    /** setCatchBackKey. */
    public void b(boolean catchBack) {
        this.catchBack = catchBack;
    }
}
