package unnamed;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import org.junit.jupiter.api.Test;

/**
 * Tests of TermWriter.format, one for each kind of term.
 *
 */
class TermWriterTest
{
    /**
     * An operator table with = as xfx, - as fy and yfx, and ! as xf.
     */
    private final static OperatorTable ops = new OperatorTable();

    static
    {
        ops.define( "xfx", "=" );
        ops.define( "fy", "-" );
        ops.define( "yfx", "-" );
        ops.define( "xf", "!" );
    }

    /**
     * Atoms are quoted and escaped when needed, or written as they are.
     */
    @Test
    void atoms()
        {
            assertEquals( "'it''s'", TermWriter.format( new Atom( "it's" ), null, true ) );
            assertEquals( "'Foo'", TermWriter.format( new Atom( "Foo" ), ops, true ) );
            assertEquals( "Foo", TermWriter.format( new Atom( "Foo" ), ops, false ) );
            assertEquals( "''", TermWriter.format( new Atom( "" ), null, false ) );
            assertEquals( "'a\\nb\\x01'", TermWriter.format( new Atom( "a\nb\u0001" ), null, true ) );
            assertEquals( "'a+b'", TermWriter.format( new Atom( "a+b" ), null, true ) );
            assertEquals( "+", TermWriter.format( new Atom( "+" ), null, true ) );
            assertEquals( "'a\\\\b'", TermWriter.format( new Atom( "a\\b" ), null, true ) );
            assertEquals( "\\+", TermWriter.format( new Atom( "\\+" ), null, true ) );
        }

    /**
     * Compound terms are written as name(arguments).
     */
    @Test
    void compoundTerms()
        {
            Term term = new Structure( "f", new Atom( "a" ), new Atom( "B" ) );

            assertEquals( "f(a, 'B')", TermWriter.format( term, null, true ) );
            assertEquals( "g", TermWriter.format( new Structure( "g" ), null, true ) );
        }

    /**
     * Operator terms are written in prefix, infix and postfix form when the arity fits.
     */
    @Test
    void operatorTerms()
        {
            Atom a = new Atom( "a" );

            assertEquals( "a = b", TermWriter.format( new Structure( "=", a, new Atom( "b" ) ), ops, true ) );
            assertEquals( "- 1", TermWriter.format( new Structure( "-", new NumberTerm( 1 ) ), ops, true ) );
            assertEquals( "a - 1", TermWriter.format( new Structure( "-", a, new NumberTerm( 1 ) ), ops, true ) );
            assertEquals( "a !", TermWriter.format( new Structure( "!", a ), ops, true ) );
            assertEquals( "=(a)", TermWriter.format( new Structure( "=", a ), ops, true ) );
            assertThrows( IllegalArgumentException.class, () -> ops.define( "xyz", "=" ) );
        }

    /**
     * Lists are written in dotted form without a table, and in brackets with one.
     */
    @Test
    void lists()
        {
            Term list = new ListTerm( new Atom( "a" ), new ListTerm( new Atom( "b" ), null ) );
            Term open = new ListTerm( new Atom( "a" ), new Variable( 1 ) );

            assertEquals( "'.'(a, '.'(b, []))", TermWriter.format( list, null, true ) );
            assertEquals( "[a, b]", TermWriter.format( list, ops, true ) );
            assertEquals( "[a|_1]", TermWriter.format( open, ops, true ) );
            assertEquals( "[]", TermWriter.format( new ListTerm( null, null ), null, true ) );
        }

    /**
     * Conjunctions are nested ','(A, B) terms without a table, and flat with one.
     */
    @Test
    void conjunctions()
        {
            Term abc = new Pair( new Atom( "a" ), new Pair( new Atom( "b" ), new Pair( new Atom( "c" ), null ) ) );
            Term nested = new Pair( abc, new Pair( new Atom( "d" ), null ) );

            assertEquals( "','(a, ','(b, c))", TermWriter.format( abc, null, true ) );
            assertEquals( "a, b, c", TermWriter.format( abc, ops, true ) );
            assertEquals( "(a, b, c), d", TermWriter.format( nested, ops, true ) );
        }

    /**
     * Facts and rules end with a full stop.
     */
    @Test
    void clauses()
        {
            Variable x = new Variable( 1 );
            Term fact = new Clause( new Structure( "f", new Atom( "a" ) ), null );
            Term rule = new Clause( new Structure( "f", x ), new Structure( "g", x ) );

            assertEquals( "f(a).", TermWriter.format( fact, ops, true ) );
            assertEquals( "f(_1):-g(_1).", TermWriter.format( rule, ops, true ) );
        }

    /**
     * Numbers are written as they are, unbound variables as _N, and bound ones through their
     * binding.
     */
    @Test
    void numbersAndVariables()
        {
            Variable x = new Variable( 7 );
            Variable y = new Variable( 8 );

            assertEquals( "42", TermWriter.format( new NumberTerm( 42 ), null, true ) );
            assertEquals( "_7", TermWriter.format( x, null, true ) );
            x.bind( y );
            y.bind( new ListTerm( new Atom( "a" ), null ) );
            assertEquals( "[a]", TermWriter.format( x, ops, true ) );
            assertEquals( "[b, a]", TermWriter.format( new ListTerm( new Atom( "b" ), x ), ops, true ) );
        }
}
