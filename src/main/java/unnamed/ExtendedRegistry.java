/*
 * A HeaderFooter variant whose sections are Handle objects; toString and isEmpty simply defer to
 * the parent class.
 */
package unnamed;

public final class ExtendedRegistry extends HeaderFooter
{
    @Override
    protected Section createSection() {
        return (Section)new Handle();
    }

    @Override
    public String toString() {
        return super.toString();
    }

    public static class Handle extends HeaderFooter.Section
    {
        Handle() {
        }

        @Override
        public boolean isEmpty() {
            return super.isEmpty();
        }
    }
}
