/*
 * Wraps another Label and copies each of its argument-free getters into final fields once, in the
 * constructor. Later calls to those getters read the fields. Calls that take a type or a converter
 * context, and toString, still go to the wrapped label every time. Values are captured only at
 * construction, so later changes in the wrapped label do not reach the cached getters.
 * Construction fails as a whole if any getter of the wrapped label throws.
 */
package unnamed;

import java.lang.annotation.Annotation;

// Reads every value of the wrapped label once and serves the stored copies afterwards.
class AnnotationWrapper implements Label {

    private final Annotation nodeUsage;
    private final MemberAccessor nodeScope;
    private final String nodePath;
    private final Class declaredType;
    private final Object keyValue;
    private final boolean isAttributeFlag;
    /**
     * Holds the wrapped label's isText result, which isText returns.
     */
    private final boolean nodeFlag;
    private final boolean nodeInline;
    /**
     * Holds the isCollection result.
     */
    private final boolean nodeStrict;
    private final String nodeLabel;
    private final String nodeDefault;
    /**
     * Holds getName; nodeLabel holds getEntryName instead.
     */
    private final String nodeKey;
    private final String[] nodeNames;
    /**
     * Holds getPaths, while nodePath holds the single getPath value.
     */
    private final String[] nodeValues;
    /**
     * Holds getFormat, and nodeFormat holds getExpression, so each of these getters returns the
     * other's namesake field.
     */
    private final Visitor nodeType;
    private final Expression nodeFormat;
    /**
     * Holds isRequired.
     */
    private final boolean nodeReadOnly;
    /**
     * Holds isDefault.
     */
    private final boolean nodeRequired;
    /**
     * Holds isPrimitive.
     */
    private final boolean nodeVisible;
    /**
     * Holds isGroup.
     */
    private final boolean nodeOptional;
    private final Property2 annotation;
    private final Label delegate;

    /**
     * Calls each cached getter exactly once, in the order shown. If any call throws, the exception
     * propagates and no wrapper is built. The label is kept as delegate for the calls that need
     * arguments.
     */
    public AnnotationWrapper(Label label) throws Exception {
        this.nodeUsage = label.getAnnotation();
        this.nodeFormat = label.getExpression();
        this.nodeType = label.getFormat();
        this.isAttributeFlag = label.isAttribute();
        this.nodeStrict = label.isCollection();
        this.annotation = label.getMarker();
        this.nodeScope = label.getConverter();
        this.nodeReadOnly = label.isRequired();
        this.nodeDefault = label.getDefaultValue();
        this.nodeVisible = label.isPrimitive();
        this.nodeInline = label.isInline();
        this.nodeOptional = label.isGroup();
        this.nodeNames = label.getNames();
        this.nodeValues = label.getPaths();
        this.nodePath = label.getPath();
        this.declaredType = label.getType();
        this.nodeKey = label.getName();
        this.nodeLabel = label.getEntryName();
        this.nodeRequired = label.isDefault();
        this.nodeFlag = label.isText();
        this.keyValue = label.getKey();
        this.delegate = label;
    }

    @Override
    public MemberAccessor getConverter() throws Exception {
        return nodeScope;
    }

    @Override
    public Label getDependent(Class type) throws Exception {
        // Not cached, because the result depends on the type argument, so each call asks the
        // wrapped label again.
        return this.delegate.getDependent(type);
    }

    @Override
    public Expression getExpression() throws Exception {
        return nodeFormat;
    }

    @Override
    public boolean isRequired() {
        return nodeReadOnly;
    }

    @Override
    public String getDefaultValue() {
        return nodeDefault;
    }

    @Override
    public Visitor getFormat() throws Exception {
        return nodeType;
    }

    @Override
    public Property2 getMarker() {
        return annotation;
    }

    @Override
    public Annotation getAnnotation() {
        return nodeUsage;
    }

    @Override
    public Object getKey() throws Exception {
        return keyValue;
    }

    @Override
    public String getName() throws Exception {
        return nodeKey;
    }

    @Override
    public String[] getNames() throws Exception {
        return nodeNames;
    }

    @Override
    public String getPath() throws Exception {
        return nodePath;
    }

    @Override
    public Class getType() {
        return declaredType;
    }

    @Override
    public MemberAccessor getDependentLabel(Class type) throws Exception {
        return this.delegate.getDependentLabel(type);
    }

    @Override
    public String getEntryName() throws Exception {
        return nodeLabel;
    }

    @Override
    public boolean isAttribute() {
        return isAttributeFlag;
    }

    @Override
    public boolean isInline() {
        return nodeInline;
    }

    @Override
    public boolean isText() {
        return nodeFlag;
    }

    @Override
    public boolean isGroup() {
        return nodeOptional;
    }

    @Override
    public boolean isCollection() {
        return nodeStrict;
    }

    @Override
    public String[] getPaths() throws Exception {
        return nodeValues;
    }

    @Override
    public boolean isPrimitive() {
        return nodeVisible;
    }

    @Override
    public Object getValue(ConverterContext converterContext) throws Exception {
        // Evaluated against the given context on every call rather than stored.
        return this.delegate.getValue(converterContext);
    }

    @Override
    public ValueAccessor2 getDecoratedValue(ConverterContext converterContext) throws Exception {
        return this.delegate.getDecoratedValue(converterContext);
    }

    @Override
    public boolean isDefault() {
        return nodeRequired;
    }

    @Override
    public String toString() {
        // Delegates so that the wrapper prints the same text as the label it wraps.
        return this.delegate.toString();
    }
}
