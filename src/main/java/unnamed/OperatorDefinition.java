package unnamed;

/**
 * The specifiers defined for one operator name, one for each kind.
 *
 */
public class OperatorDefinition
{
    /**
     * The prefix specifier, fx or fy, or null.
     */
    String prefix;

    /**
     * The infix specifier, xfx, xfy or yfx, or null.
     */
    String infix;

    /**
     * The postfix specifier, xf or yf, or null.
     */
    String postfix;

    /**
     * Get the prefix specifier.
     *
     * @return fx, fy, or null when not a prefix operator.
     */
    public String prefix()
        {
            // The three kinds are independent, so one name can be prefix and infix at once, as -
            // is fy and yfx in the tests.
            return( prefix );
        }

    /**
     * Get the infix specifier.
     *
     * @return xfx, xfy, yfx, or null when not an infix operator.
     */
    public String infix()
        {
            // Set by OperatorTable.define; a later definition of the same kind replaces the
            // earlier one.
            return( infix );
        }

    /**
     * Get the postfix specifier.
     *
     * @return xf, yf, or null when not a postfix operator.
     */
    public String postfix()
        {
            return( postfix );
        }
}
