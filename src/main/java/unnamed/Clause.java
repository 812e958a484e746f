package unnamed;

/**
 * A prolog clause. The head is the clause's head; the tail is null for a fact, and for a rule
 * a pair whose head is the body.
 *
 */
public class Clause extends Pair
{
    /**
     * Create a clause.
     *
     * @param head       The clause's head.
     * @param body       The rule's body, or null for a fact.
     */
    public Clause( Term head, Term body )
        {
            // The body is wrapped in a one-item pair so the tail's head is the body. A fact keeps
            // a null tail.
            super( head, body == null ? null : new Pair( body, null ) );
        }
}
