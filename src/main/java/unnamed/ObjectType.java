package unnamed;

/** The type a JSON object is read as. */
public class ObjectType {
}
