package unnamed;

import andrei.brusentcov.eyecheck.logic.Symbols;

import java.util.Random;

/** The test's symbol sets by the number of the choice on its first page, drawn from logic.Symbols. */
public final class FigureSets {
    /** 1 letters, 2 C shapes, 3 kids' pictures, 4 Ш shapes. */
    private static final Symbols.Family[] FAMILIES = {
            null, Symbols.Family.English, Symbols.Family.CShaped, Symbols.Family.Kids, Symbols.Family.ShShaped
    };

    /** A random figure's drawable id from the set. */
    public static int pick(Random random, int symbolSet) {
        return Symbols.getRandomSymbol(random, FAMILIES[symbolSet]);
    }
}
