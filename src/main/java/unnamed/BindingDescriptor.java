/*
 * Holds a binding key, a dependency request factory, a primary and a secondary label and a
 * nullability flag, all fixed at construction and read through getters. findAnnotation reads the
 * Versioned annotation through the primary label, and getProvider wraps the factory in a new
 * ProviderWrapper on each call.
 */
package unnamed;

class BindingDescriptor {
  private final BindingKey key;
  private final DependencyRequestFactory dependencyFactory;
  private final boolean nullable;
  private final Label element;
  private final Label secondaryElement;

  public BindingDescriptor(
      BindingKey key,
      DependencyRequestFactory dependencyFactory,
      Label element,
      Label secondaryElement,
      boolean nullable) {
    this.nullable = nullable;
    this.key = key;
    this.element = element;
    this.dependencyFactory = dependencyFactory;
    this.secondaryElement = secondaryElement;
  }

  /**
   * Returns null when no primary label was given, so callers must handle a missing annotation.
   */
  public Versioned findAnnotation() {
    if (element != null) {
      return element.getAnnotatedElement().getAnnotation(Versioned.class);
    } else {
      return null;
    }
  }

  public BindingKey getKey() {
    return key;
  }

  public XmlNode getProvider() {
    return new ProviderWrapper(dependencyFactory);
  }

  public Label getSecondaryElement() {
    return secondaryElement;
  }

  public Label getElement() {
    return element;
  }

  public boolean isNullable() {
    return nullable;
  }
}
