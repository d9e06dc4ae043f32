/*
 * Keeps one model per class in a map guarded by the instance lock, so concurrent first calls for
 * the same class still share a single instance.
 */
package com.baidu.navisdk.pronavi.logic.base;

import com.baidu.navisdk.logicframe.LogicContext;

import java.util.HashMap;
import java.util.Map;

/**
 * Logic context that owns the page's data models: one instance a model class, made on first use.
 */
public class RGBaseLogicContext extends LogicContext {
    private final Map<Class<?>, Object> models = new HashMap<>();

    public synchronized <T> T getModel(Class<T> modelClass) {
        Object model = models.get(modelClass);
        if (model == null) {
            try {
                // Needs a no-argument constructor. A missing, inaccessible or throwing constructor
                // fails reflectively and is rethrown as IllegalArgumentException with the cause
                // kept.
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalArgumentException("model needs a no-arg constructor: " + modelClass, e);
            }
            models.put(modelClass, model);
        }
        return modelClass.cast(model);
    }
}
