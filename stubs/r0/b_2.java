// Stand-in for libGDX's ClickListener (obfuscated names); behaviour lives in listeners.ClickListener.
package r0;

import scene.ChipSprite;
import scene.InputEvent;

public class b_2 extends listeners.ClickListener {
    @Override
    public void enter(InputEvent event, float x, float y, int pointer, ChipSprite fromActor) {
        b((o0.f_2) event, x, y, pointer, fromActor instanceof o0.b_2 ? (o0.b_2) fromActor : null);
    }

    @Override
    public void exit(InputEvent event, float x, float y, int pointer, ChipSprite toActor) {
        c((o0.f_2) event, x, y, pointer, toActor instanceof o0.b_2 ? (o0.b_2) toActor : null);
    }

    @Override
    public void clicked(InputEvent event, float x, float y) {
        l((o0.f_2) event, x, y);
    }

    /** enter. */
    public void b(o0.f_2 event, float x, float y, int pointer, o0.b_2 fromActor) {
        super.enter(event, x, y, pointer, fromActor);
    }

    /** exit. */
    public void c(o0.f_2 event, float x, float y, int pointer, o0.b_2 toActor) {
        super.exit(event, x, y, pointer, toActor);
    }

    /** clicked. */
    public void l(o0.f_2 event, float x, float y) {
        super.clicked(event, x, y);
    }
}
