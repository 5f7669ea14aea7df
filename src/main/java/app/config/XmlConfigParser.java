package app.config;

import java.io.StringReader;
import java.util.HashMap;
import java.util.Map;

import javax.xml.parsers.DocumentBuilderFactory;

import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;
import org.xml.sax.InputSource;

/** The MM channel config: the text of each child element of the XML's root, by tag name. */
public final class XmlConfigParser {
    private final Map<String, String> values = new HashMap<>();

    /** Null when the text is not XML. */
    public static XmlConfigParser fromXml(String xml) {
        try {
            DocumentBuilderFactory factory = DocumentBuilderFactory.newInstance();
            // A document with a DOCTYPE is rejected and so returns null, like any other parse
            // failure.
            factory.setFeature("http://apache.org/xml/features/disallow-doctype-decl", true);
            Element root = factory.newDocumentBuilder()
                    .parse(new InputSource(new StringReader(xml))).getDocumentElement();
            XmlConfigParser parser = new XmlConfigParser();
            NodeList children = root.getChildNodes();
            for (int i = 0; i < children.getLength(); i++) {
                Node node = children.item(i);
                // Only direct children of the root count; a repeated tag keeps the last one's
                // text, and getTextContent joins all text nested inside.
                if (node instanceof Element) parser.values.put(node.getNodeName(), node.getTextContent());
            }
            return parser;
        } catch (Exception e) {
            // Null text also ends here, because StringReader throws on null.
            return null;
        }
    }

    public String getValue(String key) {
        String value = values.get(key);
        // A missing key reads as an empty string, never null.
        return value == null ? "" : value;
    }
}
