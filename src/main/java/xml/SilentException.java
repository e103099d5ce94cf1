/*
 * Parser exception with no message of its own, created only within this package.
 */
package xml;

/**
 ** 静默异常
 **
*/
public final class SilentException extends ParserException
{
    protected SilentException()
    {
        super((String)null);
    }
}
