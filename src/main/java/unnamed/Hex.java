package unnamed;

/**
 * Hexadecimal digits.
 *
 */
public final class Hex
{
    /**
     * Write a byte as two hexadecimal digits.
     *
     * @param b          The byte.
     * @return The two digits, for example 01 or 1b.
     */
    public final static String toHex( byte b )
        {
            // The mask gives 0 to 255, so byte -1 is written as ff. The width pads 1 to 01.
            return( String.format( "%02x", b & 0xFF ) );
        }
}
