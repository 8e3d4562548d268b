package unnamed;

/**
 * Root of the model classes; it declares no members.
 */
public abstract class BaseModel {
}
