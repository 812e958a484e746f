package unnamed;

/**
 * A prolog variable, written as _N while unbound.
 *
 */
public class Variable implements Term
{
    /**
     * The variable's number.
     */
    private final int number;

    /**
     * The term the variable is bound to, or null.
     */
    private Term binding;

    /**
     * Create an unbound variable.
     *
     * @param number     The variable's number.
     */
    public Variable( int number )
        {
            // The number gives the _N name while unbound. It does not make two variables equal.
            this.number = number;
        }

    /**
     * Get the variable's number.
     *
     * @return The number.
     */
    public int number()
        {
            return( number );
        }

    /**
     * Get the term the variable is bound to.
     *
     * @return The bound term, or null when unbound.
     */
    public Term binding()
        {
            return( binding );
        }

    /**
     * Is the variable bound.
     *
     * @return true when bound.
     */
    public boolean isBound()
        {
            // Also false after bind(null).
            return( binding != null );
        }

    /**
     * Bind the variable to a term.
     *
     * @param value      The term to bind to.
     */
    public void bind( Term value )
        {
            // Replaces any earlier binding. Binding to another variable forms a chain that
            // dereference follows.
            binding = value;
        }
}
