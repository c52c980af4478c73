// Stand-in for libGDX's Audio.
package U;

public class c_2 {
    /** newSound. */
    public Y.b_2 h(g0.a_2 file) {
        return new Y.b_2(file);
    }
}
