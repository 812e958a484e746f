package unnamed;

import java.util.HashMap;
import java.util.Map;

/**
 * The operator database.
 *
 */
public class OperatorTable
{
    /**
     * The definitions by operator name.
     */
    private final Map<String, OperatorDefinition> operators = new HashMap<>();

    /**
     * Define an operator, as op/3 does.
     *
     * @param specifier  fx or fy for prefix, xfx, xfy or yfx for infix, xf or yf for postfix.
     * @param name       The operator's name.
     */
    public void define( String specifier, String name )
        {
            // An existing definition is reused so the name keeps its other kinds. The default
            // object is built even when the name exists, and is then dropped.
            OperatorDefinition definition =
                operators.getOrDefault( name, new OperatorDefinition() );

            // A null specifier throws NullPointerException from the string switch.
            switch( specifier )
            {
                case "fx":
                case "fy":
                    // Prefix, infix and postfix have separate slots, so fx then fy for one name
                    // leaves only fy.
                    definition.prefix = specifier;
                    break;
                case "xfx":
                case "xfy":
                case "yfx":
                    definition.infix = specifier;
                    break;
                case "xf":
                case "yf":
                    definition.postfix = specifier;
                    break;

                default:
                    // Thrown before put, so an unknown specifier leaves the table unchanged, even
                    // for a new name.
                    throw new IllegalArgumentException( "Unknown operator specifier: " + specifier );
            }

            // Needed for a new name; for an existing one it stores the same object again.
            operators.put( name, definition );
        }

    /**
     * Is the name an operator.
     *
     * @param name       The name.
     * @return true when an operator of that name is defined.
     */
    public boolean isOperator( String name )
        {
            // True when any kind is defined. The definition is needed to tell which kinds.
            return( operators.containsKey( name ) );
        }

    /**
     * Get an operator's definition.
     *
     * @param name       The operator's name.
     * @return The definition, or null when none.
     */
    public OperatorDefinition getOperator( String name )
        {
            return( operators.get( name ) );
        }
}
