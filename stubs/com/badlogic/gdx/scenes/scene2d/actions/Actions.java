// Stand-in for libGDX's Actions (scene2d) factory.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Every call builds a new step and nothing is pooled, while libGDX's Actions takes steps from
 * pools and frees each one when its actor drops it, so a finished step must not be reused there.
 */
public final class Actions {
    /** Sequence (one step after another) or parallel (all at once) of steps. */
    private static final class Chain extends Action {
        private final Action[] steps;
        private final boolean parallel;
        private int index;

        Chain(Action[] steps, boolean parallel) {
            this.steps = steps;
            this.parallel = parallel;
        }

        @Override
        public void setActor(Actor actor) {
            for (Action step : steps) {
                step.setActor(actor);
            }
            super.setActor(actor);
        }

        @Override
        public boolean act(float delta) {
            if (!parallel) {
                if (index < steps.length && steps[index].act(delta)) {
                    index++;
                }
                return actor == null || index >= steps.length;
            }
            boolean done = true;
            for (int i = 0; i < steps.length && actor != null; i++) {
                done &= steps[i].act(delta);
            }
            return actor == null || done;
        }
    }

    /**
     * Both factories return this private Chain rather than libGDX's SequenceAction or
     * ParallelAction, so no step can be added after the call.
     */
    public static Action sequence(Action... steps) {
        return new Chain(steps, false);
    }

    public static Action parallel(Action... steps) {
        return new Chain(steps, true);
    }

    public static DelayAction delay(float duration) {
        return new DelayAction(duration);
    }

    public static RunnableAction run(Runnable runnable) {
        return new RunnableAction(runnable);
    }

    /** Moves the bottom-left corner. */
    public static MoveToAction moveTo(float x, float y, float duration, Interpolation interpolation) {
        return new MoveToAction(x, y, 12, duration, interpolation);
    }

    public static MoveToAction moveTo(float x, float y, int align, float duration) {
        return new MoveToAction(x, y, align, duration, null);
    }

    public static MoveToAction moveTo(float x, float y, int align, float duration, Interpolation interpolation) {
        return new MoveToAction(x, y, align, duration, interpolation);
    }

    /** Moves the bottom-left corner. */
    public static MoveToAction moveTo(float x, float y, float duration) {
        return new MoveToAction(x, y, 12, duration, null);
    }

    /** Moves the aligned point along the polyline through the points, at even speed. */
    public static Action followPath(Vector2[] points, int align, float duration) {
        return new TemporalAction(duration, null) {
            @Override
            protected void update(float percent) {
                float length = 0;
                for (int i = 1; i < points.length; i++) {
                    length += dist(points[i - 1], points[i]);
                }
                float left = percent * length;
                for (int i = 1; i < points.length; i++) {
                    float d = dist(points[i - 1], points[i]);
                    if (percent < 1 && left < d) {
                        Vector2 a = points[i - 1], b = points[i];
                        target.setPosition(lerp(a.x, b.x, left / d), lerp(a.y, b.y, left / d), align);
                        return;
                    }
                    left -= d;
                }
                target.setPosition(points[points.length - 1].x, points[points.length - 1].y, align);
            }
        };
    }

    private static float dist(Vector2 a, Vector2 b) {
        return (float) Math.hypot(b.x - a.x, b.y - a.y);
    }

    public static Action scaleTo(float x, float y, float duration) {
        return scaleTo(x, y, duration, null);
    }

    public static Action scaleTo(float x, float y, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            private float startX, startY;

            @Override
            protected void begin() {
                startX = target.getScaleX();
                startY = target.getScaleY();
            }

            @Override
            protected void update(float percent) {
                target.setScale(lerp(startX, x, percent), lerp(startY, y, percent));
            }
        };
    }

    /** Turns from the current rotation to the given one (no wrapping to the shorter way). */
    public static Action rotateTo(float degrees, float duration) {
        return new TemporalAction(duration, null) {
            private float start;

            @Override
            protected void begin() {
                start = target.getRotation();
            }

            @Override
            protected void update(float percent) {
                target.setRotation(lerp(start, degrees, percent));
            }
        };
    }

    public static Action fadeIn(float duration) {
        return alpha(null, 1, duration, null);
    }

    public static Action fadeIn(float duration, Interpolation interpolation) {
        return alpha(null, 1, duration, interpolation);
    }

    /** Fades the given colour in instead of the actor's. */
    public static Action fadeIn(Color color, float duration, Interpolation interpolation) {
        return alpha(color, 1, duration, interpolation);
    }

    public static Action fadeOut(float duration) {
        return alpha(null, 0, duration, null);
    }

    /** Changes the alpha of the colour (the actor's when null) to the given value. */
    private static Action alpha(Color color, float alpha, float duration, Interpolation interpolation) {
        return new TemporalAction(duration, interpolation) {
            private Color c;
            private float start;

            @Override
            protected void begin() {
                c = color != null ? color : target.getColor();
                start = c.alpha;
            }

            @Override
            protected void update(float percent) {
                c.alpha = lerp(start, alpha, percent);
            }
        };
    }

    public static Action hide() {
        return new Action() {
            @Override
            public boolean act(float delta) {
                target.setVisible(false);
                return true;
            }
        };
    }

    public static Action removeActor() {
        return new Action() {
            @Override
            public boolean act(float delta) {
                // Unlike libGDX's RemoveActorAction, no flag keeps this to one call: inside a
                // parallel that is still running, each frame calls remove again.
                target.remove();
                return true;
            }
        };
    }
}
