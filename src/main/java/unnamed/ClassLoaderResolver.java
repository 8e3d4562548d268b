package unnamed;

/**
 * Loads classes through the thread context loader, falling back to this class's own loader.
 */
class ClassLoaderResolver {


        /**
         Resolve the specified class, using this class's own loader as a fallback
         @param className name of the class to load
         @return Class
         */
        public Class loadClass(String className) throws Exception
        {

            ClassLoader clsLoader = getContextLoader();
            if (clsLoader == null)
            {
                // The fallback is used only when no context loader is set. If the context loader
                // fails to find the class, that exception propagates unchanged.
                clsLoader = getOwnLoader();
            }

            return clsLoader.loadClass(className);
        }


    /**
     Returns the class loader used to load the ClassLoaderResolver itself
     @return ClassLoader
     */
    private static ClassLoader getOwnLoader() throws Exception
    {

        return ClassLoaderResolver.class.getClassLoader();

    }

    /**
     Returns the context classloader for the current thread
     @return ClassLoader
     */
    private static ClassLoader getContextLoader() throws Exception
    {

        return Thread.currentThread().getContextClassLoader();

    }


}
