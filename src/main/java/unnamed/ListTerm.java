package unnamed;

/**
 * A prolog list cell. The empty list has no head; a list's tail is the next cell, or for
 * [a|T] any other term.
 *
 */
public class ListTerm extends Pair
{
    /**
     * Create a list cell.
     *
     * @param head       The first element, or null for the empty list.
     * @param tail       The rest of the list, or null at its end.
     */
    public ListTerm( Term head, Term tail )
        {
            // A null tail ends the list, so [a, b] is two cells with the last tail null.
            super( head, tail );
        }

    /**
     * Is this the empty list.
     *
     * @return true for the empty list.
     */
    public boolean isEmpty()
        {
            // Only the head is checked, so a cell with a null head counts as empty whatever its
            // tail.
            return( head == null );
        }
}
