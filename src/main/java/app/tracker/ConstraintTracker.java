/*
 * Shares one tracked constraint state among listeners and tracks only while at least one listener
 * is registered. The first addListener reads the initial state and starts tracking; removing the
 * last listener stops it. Subclasses push changes through setState, which records the value under
 * the lock and notifies a copy of the listener set on the main-thread executor.
 */
package app.tracker;

import android.content.Context;

import androidx.work.Logger;
import androidx.work.impl.constraints.ConstraintListener;
import androidx.work.impl.utils.taskexecutor.TaskExecutor;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public abstract class ConstraintTracker {

    private static final String logTag = Logger.tagWithPrefix("ConstraintTracker");
    private final Object lock = new Object();
    private final Set listeners = new LinkedHashSet();
    protected final Context appContext;
    protected final TaskExecutor taskExecutor;
    Object state;

    ConstraintTracker(Context context, TaskExecutor executor) {
        // Keeps the application context, not the one passed in.
        this.appContext = context.getApplicationContext();
        this.taskExecutor = executor;
    }

    public void addListener(ConstraintListener listener) {
        synchronized (this.lock) {
            // A duplicate add returns false and gets no callback; a new listener gets the current
            // state at once, on the calling thread, while the lock is held.
            if (this.listeners.add(listener)) {
                if (this.listeners.size() == 1) {
                    this.state = this.readState();
                    Logger.get().debug(logTag, String.format("%s: initial state = %s", this.getClass().getSimpleName(), this.state));
                    this.startTracking();
                }
                listener.onConstraintChanged(this.state);
            }
        }
    }

    public void removeListener(ConstraintListener listener) {
        synchronized (this.lock) {
            if (this.listeners.remove(listener) && this.listeners.isEmpty()) {
                this.stopTracking();
            }
        }
    }

    public void setState(Object newState) {
        synchronized (this.lock) {
            Object currentState = this.state;
            if (currentState != newState) {
                // The same reference or an equal value changes nothing and notifies no one.
                if (currentState != null && currentState.equals(newState)) {
                    return;
                }
                this.state = newState;
                // The copy lets listeners be added or removed while the task is pending; the task
                // sends whatever state holds when it runs, not necessarily newState.
                final List snapshot = new ArrayList(this.listeners);
                this.taskExecutor.getMainThreadExecutor().execute(new Runnable() {

                    @Override
                    public void run() {
                        for (Object item : snapshot) {
                            ((ConstraintListener) item).onConstraintChanged(ConstraintTracker.this.state);
                        }
                    }
                });
            }
        }
    }

    public abstract Object readState();

    public abstract void startTracking();

    public abstract void stopTracking();
}
