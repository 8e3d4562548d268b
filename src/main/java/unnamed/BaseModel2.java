/*
 * Base model whose constructor passes null to CountedBase's constructor.
 */
package unnamed;

public class BaseModel2 extends CountedBase
{
    protected BaseModel2()
    {
        super(null);
    }
}
