import unnamed.*;

/**
 * Prints a few terms without and with an operator table.
 *
 */
public class Example
{
    /**
     * Build the terms and print them.
     *
     * @param args       Unused.
     */
    public final static void main( String[] args )
        {
            // The same variable appears in the clause and in the = term, so both are written with
            // the same _1 name.
            Variable x = new Variable( 1 );
            OperatorTable ops = new OperatorTable();
            // With = defined as xfx, the last term is written as an infix operator only when the
            // table is passed.
            ops.define( "xfx", "=" );

            Term[] terms =
            {
                new Clause( new Structure( "likes", new Atom( "mary" ), x ),
                    new Structure( "good", x ) ),
                new ListTerm( new Atom( "a" ), new ListTerm( new NumberTerm( 2 ), new Variable( 3 ) ) ),
                new Atom( "Hello world" ),
                new Structure( "=", x, new Atom( "wine" ) )
            };

            // Each term is written twice: first without a table, then with one.
            for( Term term : terms )
                System.out.println( TermWriter.format( term, null, true ) + "    " +
                    TermWriter.format( term, ops, true ) );
        }
}
