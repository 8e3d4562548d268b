/*
 * Immutable pair of two strings, read through public final fields.
 */
package unnamed;

public class StringPair
{
    public final String first, second;

    public StringPair(String first, String second)
    {
        this.first = first;
        this.second = second;
    }
}
