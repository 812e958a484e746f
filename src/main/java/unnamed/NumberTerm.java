package unnamed;

/**
 * A prolog integer.
 *
 */
public class NumberTerm implements Term
{
    /**
     * The number's value.
     */
    public final long value;

    /**
     * Create a number.
     *
     * @param value      The number's value.
     */
    public NumberTerm( long value )
        {
            // Kept as a long, so only 64-bit signed integers can be held.
            this.value = value;
        }
}
