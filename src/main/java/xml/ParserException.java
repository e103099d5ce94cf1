/*
 * Checked parser exception that can hold a wrapped exception in its own cause field, apart from
 * Throwable's cause.
 */
package xml;

public class ParserException extends Exception
{
    public Exception cause = null;

    public ParserException(String message)
    {
        super(message);
    }
    
    public final String getMessage()
    {
        String msg = super.getMessage();
        
        // Falls back to the wrapped exception's message only when none was given here.
        if ( msg == null && cause != null )
        {
            return cause.getMessage();
        }
        else
        {
            return msg;
        }
    }
    
    public final String toString()
    {
        // With a wrapped exception, its string replaces this exception's own in full.
        if ( cause != null )
        {
            return cause.toString();
        }
        else
        {
        return super.toString();
        }
    }

    public ParserException(Exception cause)
    {
        this.cause = cause;
    }

    public ParserException(String msg, Exception cause)
    {
        super(msg);
        this.cause = cause;
    }
}
