/*
 * Closed set of navigation destinations. The private constructor allows only the nested classes as
 * subclasses. Five of them carry no state and are exposed as single INSTANCE objects, so they can
 * be compared by reference. NavigateToOriginTarget carries a DTHAttributesNew payload and compares
 * by that payload's value.
 */
package unnamed;

import com.cyvobex.cart.data.models.dth_models_new.DTHAttributesNew;

import kotlin.jvm.internal.Intrinsics;

public abstract class NavigationTarget {
    /**
     * Private, so no class outside this one can add a new kind of target.
     */
    private NavigationTarget() {
    }

    public static final class BackTarget extends NavigationTarget {
        /**
         * Created once in the static initializer. The constructor is private, so this is the only
         * instance, and reference comparison is enough without an equals override.
         */
        public static final NavigationTarget.BackTarget INSTANCE;

        private BackTarget() {
        }

        static {
            NavigationTarget.BackTarget instance = new NavigationTarget.BackTarget();
            INSTANCE = instance;
        }
    }

    /**
     * Uses the same single-instance pattern as BackTarget.
     */
    public static final class HomeTarget extends NavigationTarget {
        public static final NavigationTarget.HomeTarget INSTANCE;

        private HomeTarget() {
        }

        static {
            NavigationTarget.HomeTarget instance = new NavigationTarget.HomeTarget();
            INSTANCE = instance;
        }
    }

    /**
     * The only target with data. equals and hashCode both depend on data alone, so two instances
     * holding equal attributes are interchangeable.
     */
    public static final class NavigateToOriginTarget extends NavigationTarget {
        private final DTHAttributesNew data;

        public NavigateToOriginTarget(DTHAttributesNew data) {
            this.data = data;
        }

        public final DTHAttributesNew getData() {
            return this.data;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) {
                return true;
            } else if (!(other instanceof NavigationTarget.NavigateToOriginTarget)) {
                return false;
            } else {
                NavigationTarget.NavigateToOriginTarget target = (NavigationTarget.NavigateToOriginTarget) other;
                // Kotlin's Intrinsics.areEqual treats two nulls as equal and otherwise delegates
                // to data.equals.
                return Intrinsics.areEqual(this.data, target.data);
            }
        }

        @Override
        public int hashCode() {
            DTHAttributesNew value = this.data;
            // Null data hashes to 0, which stays consistent with equals treating two null payloads
            // as equal.
            return value == null ? 0 : value.hashCode();
        }

        @Override
        public String toString() {
            // The printed name is NavigateToOrigin, without the Target suffix.
            return "NavigateToOrigin(data=" + this.data + ")";
        }
    }

    /**
     * Same single-instance pattern as the other stateless targets.
     */
    public static final class DismissTarget extends NavigationTarget {
        public static final NavigationTarget.DismissTarget INSTANCE;

        private DismissTarget() {
        }

        static {
            NavigationTarget.DismissTarget instance = new NavigationTarget.DismissTarget();
            INSTANCE = instance;
        }
    }

    public static final class CloseTarget extends NavigationTarget {
        public static final NavigationTarget.CloseTarget INSTANCE;

        private CloseTarget() {
        }

        static {
            NavigationTarget.CloseTarget instance = new NavigationTarget.CloseTarget();
            INSTANCE = instance;
        }
    }

    public static final class RetryTarget extends NavigationTarget {
        public static final NavigationTarget.RetryTarget INSTANCE;

        private RetryTarget() {
        }

        static {
            NavigationTarget.RetryTarget instance = new NavigationTarget.RetryTarget();
            INSTANCE = instance;
        }
    }
}
