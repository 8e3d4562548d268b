/*
 * Set of (Uri, boolean) pairs with value equality: sets are equal when they hold equal entries,
 * and entries are equal when Uri and flag both match.
 */
package unnamed;

import android.net.Uri;

import java.util.HashSet;
import java.util.Set;

/**
 * Represents a set of URIs with flags.
 */
public final class UriFlagSet
{
    private final Set<UriFlagEntry> uriSet = new HashSet<>();

    /**
     * Adds uri with flag to the set.
     */
    public void addUri(Uri uri, boolean flag)
    {
        UriFlagEntry entry = new UriFlagEntry(uri, flag);
        // A pair already present leaves the set unchanged, while the same Uri with the other flag
        // is a separate entry, giving size 2.
        this.uriSet.add(entry);
    }

    @Override
    public boolean equals(Object obj)
    {
        if (this == obj)
        {
            return true;
        }

        if (obj == null || getClass() != obj.getClass())
        {
            return false;
        }

        UriFlagSet uriFlagObj = (UriFlagSet) obj;
        return this.uriSet.equals(uriFlagObj.uriSet);
    }

    @Override
    public int hashCode()
    {
        return uriSet.hashCode();
    }

    /**
     * @return A Set of UriFlagEntry objects.
     */
    public Set<UriFlagEntry> getUris()
    {
        // The backing set itself is returned, so changes through it alter this object's contents
        // and hash code.
        return this.uriSet;
    }

    /**
     * @return Number of entries in the set.
     */
    public int size()
    {
        return this.uriSet.size();
    }

    /**
     * Class that captures a (uri, flag) entry pair.
     */
    public final static class UriFlagEntry
    {
        private final Uri uri;
        private final boolean flag;

        UriFlagEntry(Uri uri, boolean flag)
        {
            this.uri = uri;
            this.flag = flag;
        }

        @Override
        public boolean equals(Object obj)
        {
            if (this == obj)
            {
                return true;
            }

            if (obj == null || getClass() != obj.getClass())
            {
                return false;
            }

            UriFlagEntry entry = (UriFlagEntry) obj;
            // uri must not be null, since equals and hashCode call its methods.
            return (flag == entry.flag && uri.equals(entry.uri));
        }

        @Override
        public int hashCode()
        {
            // For a Uri hashing to 10, flag true gives 31*10+1 = 311 and false gives 310.
            return 31 * uri.hashCode() + (flag ? 1 : 0);
        }

        public Uri getUri()
        {
            return this.uri;
        }

        public boolean isFlag()
        {
            return this.flag;
        }
    }
}
