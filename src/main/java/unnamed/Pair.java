package unnamed;

/**
 * A pair of terms. A chain of pairs linked through their tails is both an argument list and a
 * conjunction such as (a, b, c).
 *
 */
public class Pair implements Term
{
    /**
     * The pair with no head and no tail.
     */
    public final static Pair EMPTY = new Pair( null, null );

    /**
     * The first item.
     */
    public final Term head;

    /**
     * The rest of the chain, or null at its end.
     */
    public final Term tail;

    /**
     * Create a pair.
     *
     * @param head       The first item.
     * @param tail       The rest of the chain, or null at its end.
     */
    public Pair( Term head, Term tail )
        {
            // A null head marks the end of a chain for length, as in EMPTY and the empty list.
            this.head = head;
            this.tail = tail;
        }

    /**
     * Count the items along the chain of tails, up to a null tail or a pair with a null head.
     *
     * @return The number of items.
     */
    public int length()
        {
            int count = 0;

            // Stops at a null tail, a tail that is not a pair such as T in [a|T], or a null head.
            // So [a|T] counts 1 and EMPTY counts 0.
            for( Term t = this; t instanceof Pair && ( ( Pair ) t ).head != null; t = ( ( Pair ) t ).tail )
                count++;

            return( count );
        }
}
