/*
 * Redeclares ValueAccessor2's mergeFrom, which takes an InputNode2 and an accumulator, returns
 * Object and declares throws Exception.
 */
package unnamed;

interface ThrowingFunction2 extends ValueAccessor2 {
    @Override
    Object mergeFrom(InputNode2 inputNode, Object accumulator) throws Exception;
}
