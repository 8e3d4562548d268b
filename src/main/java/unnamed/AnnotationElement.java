/*
 * Takes a snapshot of an AnnotationInfo: the constructor reads every value once from source,
 * except emptyValue and key, which come from the Label scope. Each getter then returns the stored
 * value. Later calls therefore give what was read at construction, not what source or scope would
 * return now.
 */
package unnamed;

import java.lang.annotation.Annotation;

class AnnotationElement implements AnnotationInfo {
    private final Annotation annotation;
    private final ValueConverter converter;
    private final boolean attribute;
    private final boolean required;
    private final boolean emptyValue;
    private final String description;
    private final boolean text;
    private final int index;
    private final String name;
    private final String path;
    private final Class type;
    private final Object key;

    /**
     * Reads all twelve values eagerly; if any getter on source or scope throws, the exception
     * propagates and no instance is made.
     */
    public AnnotationElement(AnnotationInfo source, Label scope) throws Exception {
        this.annotation = source.getAnnotation();
        this.converter = source.getConverter();
        this.attribute = source.isAttribute();
        this.required = source.isRequired();
        // Taken from scope rather than source, so two elements built from one source with
        // different scopes can differ here.
        this.emptyValue = scope.isEmptyValue();
        // source.toString() is captured here, so toString() keeps returning this same text.
        this.description = source.toString();
        this.text = source.isText();
        this.index = source.getIndex();
        this.name = source.getName();
        this.path = source.getPath();
        this.type = source.getType();
        this.key = scope.getKey();
    }

    @Override
    public boolean isRequired() {
        return this.required;
    }
    @Override
    public ValueConverter getConverter() {
        return this.converter;
    }
    @Override
    public boolean isEmptyValue() {
        return this.emptyValue;
    }
    @Override
    public Annotation getAnnotation() {
        return this.annotation;
    }
    @Override
    public int getIndex() {
        return this.index;
    }
    @Override
    public Object getKey() {
        return this.key;
    }
    @Override
    public String getName() {
        return this.name;
    }
    @Override
    public String getPath() {
        return this.path;
    }
    @Override
    public Class getType() {
        return this.type;
    }
    @Override
    public boolean isAttribute() {
        return this.attribute;
    }
    @Override
    public boolean isText() {
        return this.text;
    }

    @Override
    public String toString() {
        return this.description;
    }
}
