/*
 * Immutable key/value pair whose key is a library name and whose value is its version, both
 * required to be non-null.
 */
package unnamed;

import javax.annotation.Nonnull;

final class LibraryVersionValue extends KeyValue {

  LibraryVersionValue(String libraryName, String version) {
    // Nulls are rejected at construction, so equals and hashCode can dereference both fields with
    // no checks.
    if (libraryName == null) {
      throw new NullPointerException("Null libraryName");
    }
    this.libraryName = libraryName;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Override
  @Nonnull
  public String key() {
    return libraryName;
  }

  @Override
  @Nonnull
  public String value() {
    return version;
  }

  private final String libraryName;
  private final String version;
  
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any KeyValue with the same key and value counts as equal, not just this class.
    if (o instanceof KeyValue) {
      KeyValue that = (KeyValue) o;
      return (this.libraryName.equals(that.key()))
           && (this.version.equals(that.value()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    // Multiply-then-xor with 1000003 over the two fields in order, so swapping name and version
    // changes the hash.
    h *= 1000003;
    h ^= this.libraryName.hashCode();
    h *= 1000003;
    h ^= this.version.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LibraryVersion{"
         + "libraryName=" + libraryName + ", "
         + "version=" + version
        + "}";
  }

}
