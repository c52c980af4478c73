// Stand-in for libGDX's Group (obfuscated names); behaviour lives in scene.Group.
package o0;

import math.Vector2;
import scene.ChipSprite;

import java.util.List;

public class e_2 extends scene.Group {
    public void w0(b_2 actor) {
        addActor(actor);
    }

    /** stageToLocal on an l0.k_2, in place. */
    public l0.k_2 u0(l0.k_2 v) {
        Vector2 p = stageToLocal(new Vector2(v.f, v.g));
        v.f = p.x;
        v.g = p.y;
        return v;
    }

    /** getChild(index). */
    public b_2 H0(int index) {
        return (b_2) getChildren().get(index);
    }

    public List<ChipSprite> I0() {
        return getChildren();
    }
}
