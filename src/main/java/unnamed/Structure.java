package unnamed;

/**
 * A compound term, name(arguments). As a pair, its head is the first argument and its tail
 * the chain of the others.
 *
 */
public class Structure extends Pair
{
    /**
     * The functor's name.
     */
    public final String name;

    /**
     * The number of arguments.
     */
    public final int arity;

    /**
     * Create a compound term.
     *
     * @param name       The functor's name.
     * @param arguments  The arguments, none for a structure written as its name alone.
     */
    public Structure( String name, Term... arguments )
        {
            // The first argument becomes the pair's head and the rest are chained, so f(a, b, c)
            // has head a and tail (b, c).
            super( arguments.length > 0 ? arguments[ 0 ] : null, chain( arguments, 1 ) );
            this.name = name;
            // Arity comes from the array, not from length, which would stop early at a null
            // argument.
            this.arity = arguments.length;
        }

    /**
     * Link the arguments from the given index on into a chain of pairs.
     *
     * @param arguments  The arguments.
     * @param index      The first argument to link.
     * @return The chain, or null when no argument is left.
     */
    private final static Pair chain( Term[] arguments, int index )
        {
            // Recursion depth equals the number of arguments.
            if( index >= arguments.length )
                return( null );

            return( new Pair( arguments[ index ], chain( arguments, index + 1 ) ) );
        }

    /**
     * Get the argument chain.
     *
     * @return The chain of arguments, or null for a structure without arguments.
     */
    public Pair arguments()
        {
            // The structure itself serves as the chain, because its head and tail are the
            // arguments.
            return( arity == 0 ? null : this );
        }
}
