/*
 * Parser exception that carries a validation message and no wrapped exception.
 */
package xml;

/**
 ** 验证异常
 **
*/
public final class ValidationException extends ParserException
{
    public ValidationException(String exp)
    {
        super(exp);
    }
}
