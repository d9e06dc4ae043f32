// Stand-in for the navigation SDK's worker pool (com.baidu.navisdk.util.worker.BNWorkerCenter):
// one background thread per module; tasks of a module run in the order they were submitted.
package com.baidu.navisdk.util.worker;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

public final class BNWorkerCenter {
    private static final BNWorkerCenter INSTANCE = new BNWorkerCenter();

    private final Map<Integer, ExecutorService> modules = new ConcurrentHashMap<>();

    private BNWorkerCenter() {
    }

    public static BNWorkerCenter getInstance() {
        return INSTANCE;
    }

    public <K, V> Future<V> submitTask(NamedWorkerTask<K, V> task, WorkerConfig config) {
        ExecutorService executor = modules.computeIfAbsent(config.module, module -> Executors.newSingleThreadExecutor(r -> {
            Thread thread = new Thread(r, "BNWorker-" + module);
            thread.setDaemon(true);
            thread.setPriority(Math.max(Thread.MIN_PRIORITY, Math.min(Thread.MAX_PRIORITY, Thread.NORM_PRIORITY + config.priority)));
            return thread;
        }));
        return executor.submit(task::execute);
    }
}
