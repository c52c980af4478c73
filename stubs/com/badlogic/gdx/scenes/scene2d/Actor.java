// Stand-in for libGDX's Actor (scene2d), renderer-less: a node of the scene graph.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;

import java.util.ArrayList;
import java.util.List;

public class Actor {
    /** Alignment bits: centre is 1, the others combine (top|left = 10, bottom|right = 20, ...). */
    private static final int TOP = 2, BOTTOM = 4, LEFT = 8, RIGHT = 16;

    Group parent;
    private float x, y, width, height, originX, originY, scaleX = 1, scaleY = 1, rotation;
    private final Color color = new Color();
    private boolean visible = true;
    private boolean touchable = true;
    private final List<Action> actions = new ArrayList<>();
    private final List<InputListener> listeners = new ArrayList<>();

    /** Runs the actions; one that is done is removed (an action may clear or add actions meanwhile). */
    public void act(float delta) {
        for (int i = 0; i < actions.size(); i++) {
            Action step = actions.get(i);
            if (step.act(delta)) {
                int at = actions.indexOf(step);
                if (at >= 0) {
                    actions.remove(at);
                    step.setActor(null);
                    if (at <= i) {
                        i--;
                    }
                }
            }
        }
    }

    /** Draws nothing by default; subclasses draw at their position in the parent's coordinates. */
    public void draw(Batch batch, float parentAlpha) {
    }

    /** This actor if the local point lies inside it and it can be touched, else null. */
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && !this.touchable || !visible) {
            return null;
        }
        return x >= 0 && x < width && y >= 0 && y < height ? this : null;
    }

    public void addAction(Action step) {
        step.setActor(this);
        actions.add(step);
    }

    public void clearActions() {
        for (Action step : actions) {
            step.setActor(null);
        }
        actions.clear();
    }

    /**
     * libGDX returns a boolean and rejects null; this stub adds null.
     */
    public void addListener(InputListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public List<InputListener> getListeners() {
        return listeners;
    }

    public void clearListeners() {
        listeners.clear();
    }

    public Group getParent() {
        return parent;
    }

    public boolean remove() {
        return parent != null && parent.removeActor(this);
    }

    public boolean isDescendantOf(Actor actor) {
        // A null actor gives false here; libGDX throws IllegalArgumentException.
        for (Actor a = this; a != null; a = a.parent) {
            if (a == actor) {
                return true;
            }
        }
        return false;
    }

    /** Moves this actor above its siblings. */
    public void toFront() {
        if (parent != null) {
            parent.children.remove(this);
            parent.children.add(this);
        }
    }

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    /** X of the aligned point: left edge, centre or right edge. */
    public float getX(int align) {
        return (align & RIGHT) != 0 ? x + width : (align & LEFT) == 0 ? x + width / 2 : x;
    }

    /** Y of the aligned point: bottom edge, centre or top edge. */
    public float getY(int align) {
        return (align & TOP) != 0 ? y + height : (align & BOTTOM) == 0 ? y + height / 2 : y;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }

    public void setPosition(float x, float y) {
        // libGDX calls positionChanged() here on a change; this stub has no such hook.
        this.x = x;
        this.y = y;
    }

    /** Places the aligned point of this actor at (x, y). */
    public void setPosition(float x, float y, int align) {
        x -= (align & RIGHT) != 0 ? width : (align & LEFT) == 0 ? width / 2 : 0;
        y -= (align & TOP) != 0 ? height : (align & BOTTOM) == 0 ? height / 2 : 0;
        setPosition(x, y);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    public void setWidth(float width) {
        setSize(width, height);
    }

    public void setHeight(float height) {
        setSize(width, height);
    }

    public void setSize(float width, float height) {
        this.width = width;
        this.height = height;
        // Runs even when the size is unchanged; libGDX calls sizeChanged only on a change.
        sizeChanged();
    }

    /** Called after the size changed (layouts re-run here). */
    protected void sizeChanged() {
    }

    public void setOrigin(float originX, float originY) {
        this.originX = originX;
        this.originY = originY;
    }

    /** Puts the origin (pivot of scale and rotation) at the aligned point of the current size. */
    public void setOrigin(int align) {
        setOrigin((align & LEFT) != 0 ? 0 : (align & RIGHT) != 0 ? width : width / 2,
                (align & BOTTOM) != 0 ? 0 : (align & TOP) != 0 ? height : height / 2);
    }

    public float getScaleX() {
        return scaleX;
    }

    public float getScaleY() {
        return scaleY;
    }

    public void setScale(float scale) {
        setScale(scale, scale);
    }

    public void setScale(float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
    }

    public float getRotation() {
        return rotation;
    }

    /** Degrees, counter-clockwise. */
    public void setRotation(float degrees) {
        rotation = degrees;
    }

    /** The one colour object of this actor; its alpha multiplies into the children's. */
    public Color getColor() {
        return color;
    }

    public void setColor(Color c) {
        color.set(c);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isTouchable() {
        return touchable;
    }

    public void setTouchable(Touchable touchable) {
        this.touchable = touchable != Touchable.disabled;
    }

    /** Parent coordinates to local ones, undoing position, rotation and scale about the origin. */
    public Vector2 parentToLocal(Vector2 p) {
        float tx = p.x - x - originX, ty = p.y - y - originY;
        if (rotation != 0) {
            double r = Math.toRadians(rotation);
            float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
            float rx = tx * cos + ty * sin;
            ty = -tx * sin + ty * cos;
            tx = rx;
        }
        return p.set(tx / scaleX + originX, ty / scaleY + originY);
    }

    /** Local coordinates to the parent's: scale and rotate about the origin, then offset by the position. */
    public Vector2 localToParent(Vector2 p) {
        float tx = (p.x - originX) * scaleX, ty = (p.y - originY) * scaleY;
        if (rotation != 0) {
            double r = Math.toRadians(rotation);
            float cos = (float) Math.cos(r), sin = (float) Math.sin(r);
            float rx = tx * cos - ty * sin;
            ty = tx * sin + ty * cos;
            tx = rx;
        }
        return p.set(tx + originX + x, ty + originY + y);
    }

    /** Changes p in place from this actor's coordinates to the stage's, through every parent. */
    public Vector2 localToStage(Vector2 p) {
        for (Actor a = this; a != null; a = a.parent) {
            a.localToParent(p);
        }
        return p;
    }

    /** Changes p in place from stage coordinates to this actor's. */
    public Vector2 stageToLocal(Vector2 p) {
        if (parent != null) {
            parent.stageToLocal(p);
        }
        return parentToLocal(p);
    }
}
