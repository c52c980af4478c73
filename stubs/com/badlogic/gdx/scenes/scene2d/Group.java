// Stand-in for libGDX's Group (scene2d), renderer-less: an actor holding children, last drawn on top.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;

import java.util.ArrayList;
import java.util.List;

public class Group extends Actor {
    final List<Actor> children = new ArrayList<>();

    /** Adds the actor on top, taking it from its former parent (re-adding moves it to the top). */
    public void addActor(Actor actor) {
        // libGDX instead leaves a child of this group where it is.
        actor.remove();
        children.add(actor);
        actor.parent = this;
    }

    public Actor getChild(int index) {
        return children.get(index);
    }

    public void addActorAt(int index, Actor actor) {
        actor.remove();
        children.add(Math.min(index, children.size()), actor);
        actor.parent = this;
    }

    public boolean removeActor(Actor actor) {
        if (!children.remove(actor)) {
            return false;
        }
        actor.parent = null;
        return true;
    }

    public void clearChildren() {
        for (Actor child : children) {
            child.parent = null;
        }
        children.clear();
    }

    /** The live child list, bottom first. */
    public List<Actor> getChildren() {
        return children;
    }

    @Override
    public void act(float delta) {
        super.act(delta);
        for (Actor child : new ArrayList<>(children)) {
            child.act(delta);
        }
    }

    @Override
    public void draw(Batch batch, float parentAlpha) {
        float alpha = parentAlpha * getColor().alpha;
        // No group transform or position offset, unlike libGDX.
        for (Actor child : new ArrayList<>(children)) {
            if (child.isVisible()) {
                child.draw(batch, alpha);
            }
        }
    }

    /** The top-most child under the point (children first, last added first), else this group if inside. */
    @Override
    public Actor hit(float x, float y, boolean touchable) {
        if (touchable && !isTouchable() || !isVisible()) {
            return null;
        }
        Vector2 p = new Vector2();
        for (int i = children.size() - 1; i >= 0; i--) {
            Actor child = children.get(i);
            Actor hit = child.hit(child.parentToLocal(p.set(x, y)).x, p.y, touchable);
            if (hit != null) {
                return hit;
            }
        }
        return super.hit(x, y, touchable);
    }
}
