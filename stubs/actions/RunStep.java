// Stand-in for libGDX's RunnableAction: runs once and is done.
package actions;

public class RunStep extends Step {
    private final Runnable runnable;
    private boolean ran;

    public RunStep(Runnable runnable) {
        this.runnable = runnable;
    }

    @Override
    public boolean act(float delta) {
        if (!ran) {
            ran = true;
            runnable.run();
        }
        return true;
    }
}
