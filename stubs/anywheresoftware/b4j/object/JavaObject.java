// Stand-in for the JavaObject library: declared by the activities and not used.
package anywheresoftware.b4j.object;

public class JavaObject {
}
