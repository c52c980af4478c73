// Stand-in for libGDX's MoveToAction: moves the target's aligned point to (x, y).
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.actions.TemporalAction;

public class MoveToAction extends TemporalAction {
    private final float endX, endY;
    private final int align;
    private float startX, startY;

    /**
     * libGDX's MoveToAction is built empty and configured through setters; here every value is
     * fixed at construction.
     */
    public MoveToAction(float x, float y, int align, float duration, Interpolation interpolation) {
        super(duration, interpolation);
        endX = x;
        endY = y;
        this.align = align;
    }

    @Override
    protected void begin() {
        startX = target.getX(align);
        startY = target.getY(align);
    }

    @Override
    protected void update(float percent) {
        target.setPosition(lerp(startX, endX, percent), lerp(startY, endY, percent), align);
    }
}
