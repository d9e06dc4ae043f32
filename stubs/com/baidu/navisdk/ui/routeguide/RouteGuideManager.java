// Stand-in for the navigation SDK's guidance manager (com.baidu.navisdk.ui.routeguide.RouteGuideManager):
// its service center hands an event to the service registered under the target's name.
package com.baidu.navisdk.ui.routeguide;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public final class RouteGuideManager {
    private static final RouteGuideManager INSTANCE = new RouteGuideManager();

    private final RGContext context = new RGContext();

    private RouteGuideManager() {
    }

    public static RouteGuideManager getInstance() {
        return INSTANCE;
    }

    public RGContext getContext() {
        return context;
    }

    public static final class RGContext {
        private final ServiceCenter serviceCenter = new ServiceCenter();

        public ServiceCenter getServiceCenter() {
            return serviceCenter;
        }
    }

    public interface Service {
        void onEvent(int event);
    }

    public static final class ServiceCenter {
        private final Map<String, Service> services = new ConcurrentHashMap<>();

        public void register(String name, Service service) {
            services.put(name, service);
        }

        public void unregister(String name) {
            services.remove(name);
        }

        public Request target(String name) {
            return new Request(services.get(name));
        }
    }

    public static final class Request {
        private final Service service;
        private int event;

        Request(Service service) {
            this.service = service;
        }

        public Request event(int event) {
            this.event = event;
            return this;
        }

        /** False when no service has the target's name. */
        public boolean send() {
            if (service == null) return false;
            service.onEvent(event);
            return true;
        }
    }
}
