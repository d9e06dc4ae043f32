package unnamed;

/** What a PayloadBuilder carries. */
public interface Payload {
}
