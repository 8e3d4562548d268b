package unnamed;

class ThrowableExtensionsKt {

    public static void addSuppressedException(Throwable receiver, Throwable exception) {
        Intrinsics.g(receiver, "<this>");
        Intrinsics.g(exception, "exception");
        // Throwable.addSuppressed rejects self-suppression, so an exception is never added to
        // itself.
        if (!(receiver == exception)) {
            PlatformSupport.IMPLEMENTATION.addSuppressed(receiver, exception);
        }
    }
}
