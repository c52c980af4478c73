// Stand-in for WorkManager's TaskExecutor (the main-thread executor only).
package tasks;

import java.util.concurrent.Executor;

public interface TaskExecutor {
    Executor getExecutor();
}
