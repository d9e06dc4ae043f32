// Stand-in for the navigation SDK's worker task (com.baidu.navisdk.util.worker.NamedWorkerTask).
package com.baidu.navisdk.util.worker;

public abstract class NamedWorkerTask<K, V> {
    protected final String taskName;
    protected K inData;

    public NamedWorkerTask(String taskName, K inData) {
        this.taskName = taskName;
        this.inData = inData;
    }

    public abstract V execute();
}
