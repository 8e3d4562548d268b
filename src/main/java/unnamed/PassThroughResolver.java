/*
 * Returns each key unchanged from both lookup and getAttribute, so any name resolves to itself.
 */
package unnamed;

class PassThroughResolver implements AttributeSource {

    PassThroughResolver() {
    }

    @Override
    public String lookup(String key) {
        return key;
    }

    @Override
    public String getAttribute(String key) {
        return key;
    }
}
