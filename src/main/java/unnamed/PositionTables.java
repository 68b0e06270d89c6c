/*
 * Builds a three-slot int table once, when the class loads. Three entries are copied out of
 * OrdinalTable.values to size the table, and only its first slot is set to 1.
 */
package unnamed;

public abstract class PositionTables {
    public static final int[] positionTable;

    static {
        int[] tmp = new int[3];
        System.arraycopy(OrdinalTable.values, 0, tmp, 0, 3);
        int[] localTable = new int[tmp.length];
        try {
            localTable[0] = 1;
        } catch (NoSuchFieldError e) {}
        positionTable = localTable;
    }
}
