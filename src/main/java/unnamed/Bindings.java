package unnamed;

/**
 * Follows variable bindings.
 *
 */
public final class Bindings
{
    /**
     * Follow a chain of bound variables to the term at its end.
     *
     * @param term       The term to dereference.
     * @return The term at the end of the chain, the term itself when it is not a variable, or
     *         null when the chain ends in an unbound variable.
     */
    public final static Term dereference( Term term )
        {
            // A variable bound to another variable is followed again, so x bound to y bound to [a]
            // reads as [a].
            while( term instanceof Variable )
                term = ( ( Variable ) term ).binding();

            // An unbound variable's binding is null, which is not a Variable, so the loop ends and
            // null is returned.
            return( term );
        }
}
