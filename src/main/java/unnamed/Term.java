package unnamed;

/**
 * The type of every prolog term.
 *
 */
public interface Term
{
}
