// Stand-in for libGDX's DelayAction: done once its time has passed.
package actions;

public class DelayStep extends Step {
    private final float duration;
    private float time;

    public DelayStep(float duration) {
        this.duration = duration;
    }

    @Override
    public boolean act(float delta) {
        if (time < duration) {
            time += delta;
        }
        return time >= duration;
    }
}
