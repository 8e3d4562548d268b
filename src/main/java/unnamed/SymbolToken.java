/*
 * Token holding one mutable symbol character. Subclasses supply its renderer and its constraint
 * parser. isSeparator returns false unless overridden.
 */
package unnamed;

public abstract class SymbolToken {

    protected char symbol;

    public SymbolToken(char symbol) {
        this.symbol = symbol;
    }

    public final char getSymbol() {
        return symbol;
    }

    public final void setSymbol(char symbol) {
        this.symbol = symbol;
    }

    public abstract TokenRenderer createRenderer();

    public abstract BitSetConstraint createParser();

    public boolean isSeparator() {
        return false;
    }

}
