// Stand-in for libGDX's Stage, renderer-less: acts and walks the actors, hit-tests input and bubbles events.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputEvent.Type;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.utils.viewport.FitViewport;

import java.util.ArrayList;
import java.util.List;

public class Stage implements InputProcessor {
    private final FitViewport viewport;
    private final Group root = new Group();
    /** A listener that took a touchDown gets that pointer's drags and its up. */
    private record Focus(InputListener listener, Actor actor, int pointer) {
    }

    private final List<Focus> touchFocus = new ArrayList<>();
    /** The actor under each pointer, for enter/exit. */
    private final Actor[] over = new Actor[20];

    public Stage(FitViewport viewport) {
        this.viewport = viewport;
    }

    public void act(float delta) {
        root.act(delta);
    }

    /** Walks the visible actors with a batch that records nothing. */
    public void draw() {
        if (root.isVisible()) {
            root.draw(new Batch(), 1);
        }
    }

    public void addActor(Group actor) {
        root.addActor(actor);
    }

    /** On the root, which gets the key events. */
    public void addListener(InputListener listener) {
        root.addListener(listener);
    }

    public FitViewport getViewport() {
        return viewport;
    }

    /** The top-most touchable actor at a stage point, or null. */
    public Actor hit(float stageX, float stageY) {
        Vector2 p = root.parentToLocal(new Vector2(stageX, stageY));
        return root.hit(p.x, p.y, true);
    }

    @Override
    public boolean touchDown(int screenX, int screenY, int pointer, int button) {
        // libGDX ignores touches outside the viewport; no check here.
        InputEvent e = event(Type.touchDown, screenX, screenY, pointer, button);
        Actor target = hit(e.stageX, e.stageY);
        // libGDX fires enter/exit from act() instead.
        moveOver(pointer, target, e);
        fire(e, target != null ? target : root);
        return e.handled;
    }

    @Override
    public boolean touchDragged(int screenX, int screenY, int pointer) {
        InputEvent e = event(Type.touchDragged, screenX, screenY, pointer, 0);
        moveOver(pointer, hit(e.stageX, e.stageY), e);
        return toFocus(e, false);
    }

    @Override
    public boolean touchUp(int screenX, int screenY, int pointer, int button) {
        InputEvent e = event(Type.touchUp, screenX, screenY, pointer, button);
        boolean handled = toFocus(e, true);
        moveOver(pointer, null, e);
        return handled;
    }

    /** Key events go to the root's listeners. */
    @Override
    public boolean keyDown(int keycode) {
        InputEvent e = new InputEvent();
        e.type = Type.keyDown;
        e.keyCode = keycode;
        // Always the root: no keyboard focus, unlike libGDX.
        fire(e, root);
        return e.handled;
    }

    private InputEvent event(Type type, int screenX, int screenY, int pointer, int button) {
        Vector2 p = viewport.toStage(screenX, screenY);
        InputEvent e = new InputEvent();
        e.type = type;
        e.stageX = p.x;
        e.stageY = p.y;
        e.pointer = pointer;
        e.button = button;
        return e;
    }

    /** Runs the listeners of the target, then of each ancestor up to the root. */
    private void fire(InputEvent e, Actor target) {
        // No capture phase and no stop(), unlike libGDX's Actor.fire.
        for (Actor a = target; a != null; a = a.getParent()) {
            for (InputListener l : new ArrayList<>(a.getListeners())) {
                e.listenerActor = a;
                if (l.handle(e)) {
                    e.handled = true;
                    if (e.type == Type.touchDown) {
                        touchFocus.add(new Focus(l, a, e.pointer));
                    }
                }
            }
        }
    }

    private boolean toFocus(InputEvent e, boolean release) {
        boolean handled = false;
        for (Focus f : new ArrayList<>(touchFocus)) {
            // Pointer only; libGDX's touchUp also requires the same button.
            if (f.pointer == e.pointer) {
                if (release) {
                    touchFocus.remove(f);
                }
                e.listenerActor = f.actor;
                handled |= f.listener.handle(e);
            }
        }
        return handled;
    }

    /** Fires exit on the actor the pointer leaves and enter on the one it reaches. */
    private void moveOver(int pointer, Actor now, InputEvent cause) {
        Actor was = over[pointer];
        if (was == now) {
            return;
        }
        over[pointer] = now;
        for (int i = 0; i < 2; i++) {
            Actor target = i == 0 ? was : now;
            if (target != null) {
                InputEvent e = new InputEvent();
                e.type = i == 0 ? Type.exit : Type.enter;
                e.stageX = cause.stageX;
                e.stageY = cause.stageY;
                e.pointer = pointer;
                e.relatedActor = i == 0 ? now : was;
                fire(e, target);
            }
        }
    }
}
