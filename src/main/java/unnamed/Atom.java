package unnamed;

/**
 * A prolog atom.
 *
 */
public class Atom implements Term
{
    /**
     * The atom's name.
     */
    public final String name;

    /**
     * Create an atom.
     *
     * @param name       The atom's name.
     */
    public Atom( String name )
        {
            // The name is stored unquoted. An empty name is allowed and is written as ''.
            this.name = name;
        }
}
