/*
 * Setter contract for a SAX-style XML reader: callers register entity, DTD, content, error and
 * lexical handlers, and set named features and properties.
 */
package xml;

import org.xml.sax.*;
import org.xml.sax.ext.LexicalHandler;

/**
 * XML解析器接口
 **
 */
public interface XmlReader
{
    abstract void setEntityResolver(EntityResolver resolver);

    abstract void setDTDHandler(DTDHandler handler);

    abstract void setContentHandler(ContentHandler handler);

    abstract void setErrorHandler(ErrorHandler handler);

    abstract void setLexicalHandler(LexicalHandler handler);

    abstract void setFeature(String name, boolean value);

    abstract void setProperty(String name, Object value);
}
