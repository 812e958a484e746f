package unnamed;

/**
 * Formats prolog terms as text.
 *
 */
public final class TermWriter
{
    /**
     * Special character escape results list.
     */
    private final static char[] escapeChars = { 'a', 'b', 't', 'n', 'v', 'f', 'r' };

    /**
     * Special characters that need to be immediately enclosed in quotes.
     */
    private static String specialChars = "()[].,{}";

    /**
     * Format the given term in the term representation format.
     * 
     * @param term       The term to format.
     * @param ops        The current operator database.
     * @param quoted     Should the term be quoted or not.
     *                   [false=displays as is, true=display as quoted.
     * @return A formatted string.
     */
    public final static String format( Term term, OperatorTable ops, boolean quoted )
        {
            // Pair is tested after Structure, Clause and ListTerm because the conjunction code
            // below excludes those three from its Pair handling. Any term of an unlisted type
            // formats as an empty string.
            if( term instanceof Atom )
                return( formatAtom( term, ops, quoted ) );

            if( term instanceof Structure )
                return( formatCompound( term, ops, quoted ) );

            if( term instanceof Clause )
                return( formatClause( term, ops, quoted ) );

            if( term instanceof NumberTerm )
                return( formatNumber( term ) );

            if( term instanceof ListTerm )
                return( formatList( term, ops, quoted ) );

            if( term instanceof Pair )
                return( formatConjunction( term, ops, quoted ) );

            if( term instanceof Variable )
                return( formatVariable( term, ops, quoted ) );

            return( "" );
        }

    /**
     * Is the atom quoted or not.
     *
     * @param term
     * @param ops
     * @param quoted		true=quote, false=don't quote
     *
     * @return String representation of term.
     */
    private final static String formatAtom
        (
        Term term,
        OperatorTable ops,
        boolean quoted
        )
        {
            return( quoteAtom( ( ( Atom ) term ).name, ops, quoted ) );
        }

    /**
     * Determine if a string needs to be quoted or not.
     *
     * @param name
     * @param ops
     * @param quoted		true=quote, false=don't quote
     *
     * @return The string with quotes or without quoting
     */
    private final static String quoteAtom
        (
        String name,
        OperatorTable ops,
        boolean quoted
        )
        {
            // With an operator table and no quoting, the string is returned as is.
            if( ops == null || quoted )
            {
                // This check must come before the charAt(0) test below, which would throw on an
                // empty name.
                if( name.length() == 0 )
                    return( "''" );

                // "{}" is returned bare here, before the special-character test, which would
                // otherwise quote it because it appears inside specialChars.
                if( name.equals( "{}" ) )
                    return( "{}" );

                // Some characters are always immediately quoted.
                if( specialChars.indexOf( name ) > -1 )
                    return( "'" + name + "'" );

                // mustQuote forces quoting. hasLetter marks a letter or underscore, hasPunctuation
                // marks punctuation from "!\"()|{}[];,", and hasSymbol marks a backslash or any
                // other symbol character. The quote decision below combines these flags.
                boolean mustQuote = false;
                boolean hasPunctuation = false;
                boolean hasSymbol = false;
                boolean hasLetter = false;

                String buf = "";

                // UpperCase is also quoted.
                if( "ABCDEFGHIJKLMNOPQRSTUVWXYZ_".indexOf( name.charAt( 0 ) ) > -1 ) mustQuote = true;

                // Spaces are quoted.
                if( name.indexOf( ' ' ) > -1 ) mustQuote = true;

                // Each character is copied into buf, and control characters become escapes. A
                // single quote or a backslash is doubled, so "it's" becomes 'it''s'.
                for( int i = 0; i < name.length(); i++ )
                    switch( name.charAt( i ) )
                    {
                        case '\\':
                            hasSymbol = true;
                            buf += "\\\\";
                            break;
                        case '\'':
                            buf += "''";
                            mustQuote = true;
                            break;

                        default:
                            char c = name.charAt( i );

                            if( "abcdefghijklmnopqrstuvwxyz".indexOf( c ) > -1 ||
                                "ABCDEFGHIJKLMNOPQRSTUVWXYZ_".indexOf( c ) > -1 )
                            {
                                hasLetter = true;
                                buf += c;
                            }
                            else if( "!\"()|{}[];,".indexOf( c ) > -1 )
                            {
                                hasPunctuation = true;
                                buf += c;
                            }
                            else if( c <= 13 && c >= 7 )
                            {
                                mustQuote = true;
                                buf += "\\" + escapeChars[ c - 7 ];
                            }
                            else if( c < ' ' )
                            {
                                mustQuote = true;
                                buf += "\\x" +
                                    Hex.toHex( ( byte ) c );
                            }
                            else
                            {
                                hasSymbol = true;
                                buf += c;
                            }
                            break;
                    }

                // Quote when forced, or when letters, symbol characters and
                // punctuation are mixed.
                boolean quote = mustQuote ||
                    ( hasLetter && hasPunctuation ) ||
                    ( hasSymbol && hasPunctuation ) ||
                    ( hasLetter && hasSymbol );

                // Unquoted, buf differs from name only by its doubled backslashes.
                if( quote ) return( "'" + buf + "'" );

                return( name );
            }

            // With an operator table and quoting off, the name is returned as is, with no
            // escaping.
            return( name );
        }

    /**
     * Format a compound structure.
     * 
     * @param term       The term to format.
     * @param ops        The current operator database.
     * @param quoted     Should the term be quoted or not.
     *                   [false=display as is, true=display as quoted.
     * @return The term as a string value.
     */
    private final static String formatCompound( Term term, OperatorTable ops, boolean quoted )
        {
            Structure t = ( Structure ) term;

            if( ops != null )
                if( ops.isOperator( t.name ) )
                {
                    // This is an operator.
                    OperatorDefinition opSpecifier =
                        ops.getOperator( t.name );

                    // Operator syntax is used only when the arity fits a defined form: one
                    // argument for prefix or postfix, and two for infix. Anything else falls
                    // through to canonical name(args) form.
                    if( t.arity == 1 && ( opSpecifier.prefix() != null ||
                        opSpecifier.postfix() != null ) )
                        return( formatOperator( term, ops, quoted ) );

                    if( t.arity == 2 && opSpecifier.infix() != null )
                        return( formatOperator( term, ops, quoted ) );
                }

            // Format a compound term.
            String verb = t.name;

            // A no argument compound term must be an atom.
            Pair arg;

            // A structure without arguments is written as its name alone.
            if( ( arg = t.arguments() ) == null )
                return( quoteAtom( verb, ops, quoted ) );

            // Check for the special {} case.
            if( verb.equals( "{" ) &&
                t.arity == 1 &&
                arg.head instanceof Structure &&
                ( ( Structure ) arg.head ).name.equals( "}" ) )
            {
                // It's a {} structure.
                Pair arg2;

                if( ( arg2 = ( ( Structure ) arg.head ).arguments() ) != null && arg2 != Pair.EMPTY )
                    return( "{}(" + formatArguments( arg2, ops, quoted ) + ")" );

                return( "{}" );
            }

            String argBuf = formatArguments( arg, ops, quoted );

            return( quoteAtom( verb, ops, quoted ) + "(" + argBuf + ")" );
        }

    /**
     * Format an operator.
     * 
     * @param term       The term to format.
     * @param ops        The current operator database.
     * @param quoted     Should the term be quoted or not.
     *                   [false=display as is, true=display as quoted.
     * @return The term as a string value.
     */
    private final static String formatOperator
        (
        Term term,
        OperatorTable ops,
        boolean quoted
        )
        {
            // Format an operator.
            Structure    t	    = ( Structure ) term;
            String atom    = t.name;

            // A no argument compound term must be an atom.
            Pair arg;

            if( ( arg = t.arguments() ) == null )
                return( quoteAtom( atom, ops, quoted ) );

            int		numArgs = arg.length();
            OperatorDefinition    opSpec  = ops.getOperator( atom );
            String buf0;
            // The first argument is formatted once and reused by every operator form below.
            String buf1 = format( arg.head, ops, quoted );

            Term right;
            String buf;

            // See how many arguments the operator has.
            if( numArgs == 1 && opSpec.prefix() != null )
            {
                // It's a prefix operator.
                buf0 = quoteAtom( atom, ops, quoted ) + " " + buf1;
            }
            else if( numArgs == 1 && opSpec.postfix() != null )
            {
                // It's a postfix operator.
                buf0 = buf1 + " " + quoteAtom( atom, ops, quoted );
            }
            else
            {
                // Assume it's a infix operator.
                // There should be at least two arguments for infix operators.

                // The tail of the argument pair is dereferenced. When it is a plain Pair rather
                // than a list or structure, its head is the right operand. Otherwise the tail
                // itself is formatted as the operand.
                if( !( ( right = Bindings.dereference( arg.tail ) ) instanceof ListTerm ) &&
                    !( right instanceof Structure ) &&
                    right instanceof Pair )
                    buf = format( ( ( Pair ) right ).head, ops, quoted );
                else
                    buf = format( right, ops, quoted );

                // Infix output puts one space on each side of the operator, for example "X + Y".
                // No parentheses are added for precedence.
                buf0 = buf1 + " " +
                    quoteAtom( atom, ops, quoted ) +
                    " " +
                    buf;
            }

            return( buf0 );
        }

    /**
     * Format a clause.
     * 
     * @param term       The term to format.
     * @param ops        The current operator database.
     * @param quoted     Should the term be quoted or not.
     *                   [false=display as is, true=display as quoted.
     * @return The term as a string value.
     */
    private final static String formatClause
        (
        Term term,
        OperatorTable ops,
        boolean quoted
        )
        {
            Clause f = ( Clause ) term;

            Term head = f.head;

            Pair body;
            String buf;

            // A null tail marks a fact, written as "head.". Otherwise only the first body goal is
            // formatted, after ":-".
            if( ( body = ( Pair ) f.tail ) == null )
            {
                // It's a fact.
                buf = format( head, ops, quoted );
                buf += ".";

                return( buf );
            }

            // It's a rule.
            String ruleHead = format( head, ops, quoted );
            String ruleBody = format( body.head, ops, quoted );

            return( ruleHead + ":-" + ruleBody + "." );
        }

    /**
     * Format a number.
     * 
     * @param term       The term to format.
     * @return A string representing the number.
     */
    private final static String formatNumber( Term term )
        {
            // It's a number.
            return( Long.toString( ( ( NumberTerm ) term ).value ) );
        }

    /**
     * Format a list structure.
     * 
     * @param term       The term to format.
     * @param ops        The current operator database.
     * @param quoted     Should the term be quoted or not.
     *                   [false=display as is, true=display as quoted.
     * @return The term as a string value.
     */
    private final static String formatList
        (
        Term term,
        OperatorTable ops,
        boolean quoted
        )
        {
            // It's a list.
            if( ops == null )
            {
                // It's a non-operator list.
                if( ( ( ListTerm ) term ).isEmpty() )
                    return( "[]" );

                // Without an operator table, lists are written in canonical dotted form, for
                // example '.'(a, '.'(b, [])). A null tail ends the list with [].
                if( ( ( ListTerm ) term ).tail != null )
                    return( "'.'(" +
                        format( ( ( ListTerm ) term ).head, null, quoted ) + ", " +
                        format( ( ( ListTerm ) term ).tail, null, quoted ) +
                        ")" );

                return( "'.'(" +
                    format( ( ( ListTerm ) term ).head, null, quoted ) + ", [])" );
            }

            // It's a operator list.
            return( "[" + formatConjunction( term, ops, quoted ) + "]" );
        }

    /**
     * Format the arguments.
     * 
     * @param term       The term to format.
     * @param ops        The current operator database.
     * @param quoted     Should the term be quoted or not.
     *                   [false=display as is, true=display as quoted.
     * @return The arguments as a string value.
     */
    private final static String formatArguments
        (
        Pair pair,
        OperatorTable ops,
        boolean quoted
        )
        {
            Term t	    = pair;
            String   buf    = "";
            Term arg = null;

            // Check to see if there are any arguments.
            if( pair.head == null )
                // If no arguments then return an empty string.
                return( "" );

            // Check each argument.
            while( t != null )
            {
                // Get the head argument.
                if( ( arg = ( ( Pair ) t ).head ) == null )
                {
                    t = null;
                    continue;
                }

                // Add the argument to the argument string.
                buf += format( arg, ops, quoted );

                // Get the next pair.
                t = ( ( Pair ) t ).tail;

                // Check to see if we have reached the end of the argument list.
                if( t == null || ( ( Pair ) t ).head == null )
                    // The end of the argument list was reached.
                    continue;

                // Add the separator.
                buf += ", ";
            }

            return( buf );
        }

    /**
     * Format a term.
     * 
     * @param term       The term to format.
     * @param ops        The current operator database.
     * @param quoted     Should the term be quoted or not.
     *                   [false=display as is, true=display as quoted.
     * @return The term as a string value.
     */
    private final static String formatConjunction
        (
        Term term,
        OperatorTable ops,
        boolean quoted
        )
        {
            // The operator-table branch writes a flat, comma-separated sequence. The branch
            // without a table writes nested ','(A, B) terms.
            Pair t = ( Pair ) term;
            String buffer = "";
            Term rowTerm = null;
            Term colTerm;

            // Check for a null row.
            if( t.head == null ) return( "" );

            if( ops != null )
            {
                // It's an operator database.
                while( t != null )
                {
                    // Check the left item.
                    if( ( colTerm = t.head ) == null )
                    {
                        // No more items.
                        t = null;
                        continue;
                    }

                    // Check to see if the left term is a indirect reference.
                    if( colTerm instanceof Variable &&
                        ( ( Variable ) colTerm ).isBound() )
                        colTerm = Bindings.dereference( colTerm );

                    // Check to see if the term is an actual conjunction
                    if( colTerm instanceof Pair &&
                        !( colTerm instanceof Structure ) &&
                        !( colTerm instanceof ListTerm ) &&
                        !( colTerm instanceof Clause ) )
                    {
                        // The colTerm must be enclosed in parenthesis.
                        buffer +=
                            "(" +
                            formatConjunction( colTerm, ops, quoted )
                            +
                            ")";
                    }
                    else
                        // Otherwise format the item directly.
                        buffer += format( colTerm, ops, quoted );

                    // An unbound variable tail is written after a bar.
                    if( ( rowTerm = t.tail ) instanceof Variable )
                    {
                        // The original variable is kept so that, if dereferencing yields null, the
                        // unbound tail can still be written as |_N.
                        Variable variable = ( Variable ) rowTerm;

                        if( ( rowTerm = Bindings.dereference( rowTerm ) ) == null )
                        {
                            buffer += "|" + format( variable, ops, quoted );
                            break;
                        }
                    }

                    // Check the right item.
                    if( rowTerm instanceof Pair )
                    {
                        // The loop advances along a Pair tail. The comma is added only when the
                        // next head is non-null after dereferencing a bound variable, so an empty
                        // trailing pair adds no separator.
                        t = ( Pair ) rowTerm;

                        // Check to see if the right term is a indirect reference.
                        colTerm = t.head;

                        if( colTerm instanceof Variable &&
                            ( ( Variable ) colTerm ).isBound() )
                            colTerm = Bindings.dereference( colTerm );

                        // Need to check to see if there is another row.
                        if( colTerm != null )
                            buffer += ", ";

                        continue;
                    }

                    // Any other tail is written after a bar.
                    if( rowTerm != null )
                        buffer += "|" + format( rowTerm, ops, quoted );

                    t = null;
                }
            }
            else
            {
                // There is no operator database, so this is a simple conjunction.
                String buf0 = "";

                // Left item.
                if( ( colTerm = t.head ) instanceof Variable &&
                    ( ( Variable ) colTerm ).isBound() )
                    colTerm = Bindings.dereference( colTerm );

                // Right item.
                if( ( rowTerm = t.tail ) instanceof Variable &&
                    ( ( Variable ) rowTerm ).isBound() )
                    rowTerm = Bindings.dereference( rowTerm );

                // Assemble the term.
                if( colTerm != null )
                    buf0 += format( colTerm, ops, quoted );

                if( rowTerm instanceof Pair )
                {
                    String buf;

                    // When the right pair has no further tail, only its head is used, so the two
                    // goals a and b give ','(a, b) rather than a nested empty pair.
                    if( ( ( Pair ) rowTerm ).tail == null || ( ( Pair ) rowTerm ).tail == Pair.EMPTY )
                        buf = format( ( ( Pair ) rowTerm ).head, ops, quoted );
                    else
                        buf = formatConjunction( rowTerm, ops, quoted );

                    return( "','(" + buf0 + ", " +
                        buf +
                        ")" );
                }

                // A non-pair right side is wrapped as the second argument, and a missing right
                // side returns the left item alone.
                if( rowTerm != null ) return( "','(" + buf0 + ", " +
                    format( rowTerm, ops, quoted ) +
                    ")" );

                return( buf0 );
            }

            return( buffer );
        }

    /**
     * Format a variable.
     * 
     * @param term       The term to format.
     * @param ops        The current operator database.
     * @param quoted     Should the term be quoted or not.
     *                   [false=display as is, true=display as quoted.
     * @return The term as a string value.
     */
    private final static String formatVariable( Term term, OperatorTable ops, boolean quoted )
        {
            // Format a variable.
            Variable v = ( Variable ) term;
            Term value;

            // An unbound variable is written as an underscore followed by its number, for example
            // _12. A bound variable is formatted through its binding.
            if( ( value = v.binding() ) == null )
                return( "_" + Integer.toString( v.number() ) );

            return( format( value, ops, quoted ) );
        }
}
