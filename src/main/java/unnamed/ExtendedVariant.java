/*
 * Package-private subclass of BaseVariant that adds no members.
 */
package unnamed;

class ExtendedVariant extends BaseVariant {}
