/*
 * Adds only an abstract layer over BaseModel with a protected constructor.
 */
package unnamed;

public abstract class AbstractBaseModel extends BaseModel {

    protected AbstractBaseModel() {
    }

}
