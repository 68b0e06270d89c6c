/*
 * Map entry pairing a key with an EntryValue, plus links to a previous and next entry; equality
 * and hashing both use key and value.
 */
package unnamed;

import java.util.Map;

public final class HashEntry implements Map.Entry {
    public HashEntry previous;
    public HashEntry next;
    public final Object key;
    public final EntryValue value;

    public HashEntry(Object key, EntryValue value) {
        this.key = key;
        this.value = value;
    }

    @Override
    public final boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Only another HashEntry can be equal, so a different Map.Entry type with the same key and
        // value compares unequal.
        if (o instanceof HashEntry) {
            HashEntry e = (HashEntry) o;
            return key.equals(e.key) && value.equals(e.value);
        }
        return false;
    }
    @Override
    public final Object getKey()        { return key; }
    @Override
    public final Object getValue()      { return value; }
    @Override
    public final String toString() { return key + "=" + value; }

    @Override
    public final int hashCode() {
        // Equal entries share key and value, so XORing both hashes keeps hashCode consistent with
        // equals.
        return key.hashCode() ^ value.hashCode();
    }

    @Override
    public final Object setValue(Object value) {
        throw new UnsupportedOperationException("An entry modification is not supported");
    }
}
