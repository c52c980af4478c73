// Stand-in for libGDX's RunnableAction: runs once and is done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public class RunnableAction extends Action {
    private final Runnable runnable;
    private boolean ran;

    /**
     * libGDX builds it empty, then calls setRunnable.
     */
    public RunnableAction(Runnable runnable) {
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
