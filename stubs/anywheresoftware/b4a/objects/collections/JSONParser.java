// Stand-in for the B4A runtime: a JSON parser, declared by the activation screen and not used.
package anywheresoftware.b4a.objects.collections;

public class JSONParser {
}
