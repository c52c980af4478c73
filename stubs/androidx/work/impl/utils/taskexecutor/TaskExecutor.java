// Stand-in for WorkManager's TaskExecutor (the main-thread executor only).
package androidx.work.impl.utils.taskexecutor;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getMainThreadExecutor();
}
