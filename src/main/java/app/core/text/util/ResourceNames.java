/*
 * Joins a resource type prefix and a name by plain concatenation.
 */
package app.core.text.util;

public class ResourceNames {

    public static String concat(String type, String name) {
        return type + name;
    }
}
