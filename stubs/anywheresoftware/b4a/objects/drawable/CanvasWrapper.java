// Stand-in for the B4A runtime: a bitmap holder, declared by the activities and not used.
package anywheresoftware.b4a.objects.drawable;

public class CanvasWrapper {
    public static class BitmapWrapper {
    }
}
