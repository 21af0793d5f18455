// Stand-in for the B4A runtime: a sliding menu, declared by the activities and not shown.
package anywheresoftware.b4a.objects;

public class SlidingMenuWrapper {
}
