/*
 * Supplies ChangePlanPreviewBuilder objects through one lazily created InstanceProvider; get
 * delegates to createInstance, so every call returns a new builder.
 */
package unnamed;

public final class InstanceProvider implements Factory<ChangePlanPreviewBuilder> {

    public static InstanceProvider getInstance() {
        return InstanceHolder.INSTANCE;
    }

    private static final class InstanceHolder {

        private static final InstanceProvider INSTANCE = new InstanceProvider();
    }

    public static ChangePlanPreviewBuilder createInstance() {
        return new ChangePlanPreviewBuilder();
    }

    @Override
    public ChangePlanPreviewBuilder get() {
        return createInstance();
    }
}
