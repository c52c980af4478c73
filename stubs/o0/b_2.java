// Stand-in for libGDX's Actor (obfuscated names); behaviour lives in scene.ChipSprite.
package o0;

import graphics.Color;
import math.Vector2;

public class b_2 extends scene.ChipSprite {
    /** getParent (every group is an o0.e_2). */
    public e_2 A() {
        return (e_2) getParent();
    }

    public float H() {
        return getX();
    }

    public float J() {
        return getY();
    }

    public float I(int align) {
        return getX(align);
    }

    public float K(int align) {
        return getY(align);
    }

    public float G() {
        return getWidth();
    }

    public float w() {
        return getHeight();
    }

    public float C() {
        return getScaleX();
    }

    public Color u() {
        return (Color) getColor();
    }

    public void g0(float x, float y) {
        setPosition(x, y);
    }

    public void h0(float x, float y, int align) {
        setPosition(x, y, align);
    }

    public void l0(float width, float height) {
        setSize(width, height);
    }

    public void b0(Color color) {
        setColor(color);
    }

    public void k(scene.InputListener listener) {
        addListener(listener);
    }

    public void j(actions.Step step) {
        addAction(step);
    }

    public void o0(boolean visible) {
        setVisible(visible);
    }

    public void n0(i_2 touchable) {
        setTouchable(touchable != i_2.disabled);
    }

    public void e0(int align) {
        setOrigin(align);
    }

    public void j0(float scale) {
        setScale(scale);
    }

    public void i0(float degrees) {
        setRotation(degrees);
    }

    public void p0(float width) {
        setWidth(width);
    }

    public void d0(float height) {
        setHeight(height);
    }

    public void q0(float x) {
        setX(x);
    }

    public void r0(float y) {
        setY(y);
    }

    public void v0() {
        toFront();
    }

    /** localToStage on an l0.k_2, in place. */
    public l0.k_2 Q(l0.k_2 v) {
        Vector2 p = localToStage(new Vector2(v.f, v.g));
        v.f = p.x;
        v.g = p.y;
        return v;
    }
}
