/*
 * Exposes one shared DefaultNullHolder as the interface constant instance, created when the
 * interface is initialized.
 */
package unnamed;

public interface NullHolder {

    NullHolder instance = new DefaultNullHolder();
}
