package unnamed;

import java.util.ArrayList;

/**
 * Keeps a dispatcher context and its callback, along with a payload that can be set and a list
 * that add keeps growing. add returns this so calls chain: add(a, b).add(c) leaves items as [a, b,
 * c].
 */
public class PayloadBuilder {

    public final Dispatcher context;
    public final Dispatcher.Callback callback;
    public ArrayList<Object> items = new ArrayList<>();
    public Payload payload;

    public PayloadBuilder(Dispatcher context, Dispatcher.Callback callback) {
        this.context = context;
        this.callback = callback;
    }

    public Payload getPayload() {
        return payload;
    }

    public void setPayload(Payload payload) {
        this.payload = payload;
    }

    public Dispatcher.Callback getCallback() {
        return callback;
    }

    public PayloadBuilder add(Object... args) {
        for (Object arg : args) {
            items.add(arg);
        }
        return this;
    }

    /**
     * Does nothing: items and payload stay as they are.
     */
    public void close() {
    }

}
