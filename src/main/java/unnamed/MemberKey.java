/*
 * Hashable key built from a property and an annotation. It identifies a member by declaring class,
 * annotation type, name and type.
 */
package unnamed;

import java.lang.annotation.Annotation;

class MemberKey
    {
        private final Class declaringClass;
        private final Class annotationType;
        private final String name;
        private final Class type;

        /**
         * Copies the four parts up front, so the key does not read the member or annotation again.
         */
        public MemberKey(Property2 member, Annotation ann)
        {
            declaringClass = member.getDeclaringClass();
            annotationType = ann.annotationType();
            name = member.getName();
            type = member.getType();
        }

        private boolean isSameKey(MemberKey other){
            if (other == this) {
                return true;
            }
            // Class values are compared by identity, and only the name uses equals.
            if (other.annotationType != this.annotationType) {
                return false;
            }
            if (other.declaringClass != this.declaringClass) {
                return false;
            }
            if (other.type != this.type) {
                return false;
            }
            return other.name.equals(this.name);
        }


        @Override
        public boolean equals(Object o)
        {
            // Null and non-MemberKey objects give false.
            if (o instanceof MemberKey) {
                return isSameKey((MemberKey)o);
            }
            return false;
        }

        /**
         * The hash uses only the name and declaring class. This stays consistent with equals,
         * since equal keys share both. Keys that differ only in type or annotation collide but
         * remain unequal.
         */
        public int hashCode() { return name.hashCode() ^ declaringClass.hashCode(); }

        public String toString() { return String.format("key '%s' for %s", name, declaringClass); }
    }
