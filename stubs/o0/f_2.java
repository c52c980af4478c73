// Stand-in for libGDX's InputEvent (obfuscated name); behaviour lives in scene.InputEvent.
package o0;

public class f_2 extends scene.InputEvent {
}
