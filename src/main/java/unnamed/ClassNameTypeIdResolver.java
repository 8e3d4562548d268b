/*
 * Picks the type-id resolver for a polymorphic base type and writes nested-class ids with ".." in
 * place of each '$'. createIdResolver returns a custom resolver when one is held. Otherwise it
 * wraps the CLASS and MINIMAL_CLASS id kinds in the two nested resolvers and leaves other kinds to
 * the superclass. Both nested resolvers take the superclass id and pass it through
 * replaceDollarsWithDots. init and setTypeProperty both pass the property name through
 * TypeNameSanitizer before storing it in the inherited typePropertyName field.
 */
package unnamed;

import com.fasterxml.jackson.annotation.JsonTypeInfo;
import com.fasterxml.jackson.databind.JavaType;
import com.fasterxml.jackson.databind.cfg.MapperConfig;
import com.fasterxml.jackson.databind.jsontype.NamedType;
import com.fasterxml.jackson.databind.type.TypeFactory;

import java.util.Collection;

/**
 * Builds {@link TypeIdResolver}s for class-name based type ids that write the Java-specific '$'
 * separator of nested classes (inner, local, static nested) as "..".
 */
public class ClassNameTypeIdResolver extends TypeIdResolverBase {

    /**
     * Walks from the last '$' backwards, searching the unchanged id while editing the copy. Each
     * replacement makes the copy one character longer, but only after the current position, so
     * earlier indices still line up. Example: "a.Outer$Inner$Deep" has '$' at 13 and 7; 13 is
     * replaced first, then 7, giving "a.Outer..Inner..Deep". An id with no '$' is returned as the
     * same string.
     */
    protected static String replaceDollarsWithDots(String id) {
        int ix = id.lastIndexOf('$');
        if (ix >= 0) {
            StringBuilder sb = new StringBuilder(id);
            do {
                sb.replace(ix, ix+1, "..");
                ix = id.lastIndexOf('$', ix-1);
            } while (ix >= 0);
            return sb.toString();
        } else {
            return id;
        }
    }

    @Override
    protected TypeIdResolver createIdResolver(MapperConfig<?> config, JavaType baseType,
                                                     Collection<NamedType> subtypes, boolean forSer, boolean forDeser)
    {
        // A custom resolver takes precedence over every id kind, and its ids get no '$' rewriting.
        if (customIdResolver != null) {
            return customIdResolver;
        }
        switch (idType) {
            case CLASS:
                return new ClassNameResolver(baseType, config.getTypeFactory());
            case MINIMAL_CLASS:
                return new MinimalClassNameResolver(baseType, config.getTypeFactory());
            // Any other id kind keeps the superclass behaviour with no rewriting.
            default:
                return super.createIdResolver(config, baseType, subtypes, forSer, forDeser);
        }
    }

    /*
    /**********************************************************
    /* Overrides
    /**********************************************************
     */

    @Override
    public TypeIdResolverBase init(JsonTypeInfo.Id idType, TypeIdResolver idRes)
    {
        super.init(idType, idRes);
        // Only a non-null name is sanitized; a null name stays null.
        if (typePropertyName != null) {
            typePropertyName = TypeNameSanitizer.sanitize(typePropertyName);
        }
        return this;
    }

    /*
    /**********************************************************
    /* Overrides
    /**********************************************************
     */

    @Override
    public TypeIdResolverBase setTypeProperty(String idDefaultImpl)
    {
        // null or empty falls back to the id type's default property name
        if (idDefaultImpl == null || idDefaultImpl.length() == 0) {
            idDefaultImpl = idType.getDefaultPropertyName();
        }
        // The name is sanitized whether it came from the caller or from the id type's default.
        typePropertyName = TypeNameSanitizer.sanitize(idDefaultImpl);
        return this;
    }

    /*
    /**********************************************************
    /* Helper classes
    /**********************************************************
     */

    /**
     * {@link ClassNameIdResolver} that makes sure nested classes (inner, static local)
     * use the ".."-separated form.
     */
    protected static class ClassNameResolver extends ClassNameIdResolver
    {
        public ClassNameResolver(JavaType baseType, TypeFactory typeFactory) {
            super(baseType, typeFactory);
        }

        @Override
        public String idFromValue(Object value)
        {
            // The rewrite runs after the superclass computes the id, so a nested class X$Y is
            // written as X..Y.
            String n = super.idFromValue(value);
            return replaceDollarsWithDots(n);
        }
    }

    /**
     * {@link MinimalClassNameIdResolver} that makes sure nested classes (inner, static local)
     * use the ".."-separated form.
     */
    protected static class MinimalClassNameResolver extends MinimalClassNameIdResolver
    {
        public MinimalClassNameResolver(JavaType baseType, TypeFactory typeFactory) {
            super(baseType, typeFactory);
        }

        @Override
        public String idFromValue(Object value)
        {
            // Same rewrite as ClassNameResolver, applied to this superclass's id.
            String n = super.idFromValue(value);
            return replaceDollarsWithDots(n);
        }
    }
}
