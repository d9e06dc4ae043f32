// Stand-in for the navigation SDK's worker settings (com.baidu.navisdk.util.worker.WorkerConfig).
package com.baidu.navisdk.util.worker;

public final class WorkerConfig {
    /** Module the task belongs to; tasks of one module run one after another. */
    public final int module;
    /** Thread priority offset, 0 for normal. */
    public final int priority;

    public WorkerConfig(int module, int priority) {
        this.module = module;
        this.priority = priority;
    }
}
