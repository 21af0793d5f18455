// Stand-in for the Reflection library: static fields and methods by name.
package anywheresoftware.b4a.agraham.reflection;

public class Reflection {
    public Object Target;

    public Object GetStaticField(String className, String field) throws Exception {
        return Class.forName(className).getField(field).get(null);
    }

    /** Runs a method of Target with two arguments given as text, each with its type ("java.lang.float" is float). */
    public Object RunMethod3(String method, String arg1, String type1, String arg2, String type2) throws Exception {
        Class<?> t1 = type(type1), t2 = type(type2);
        return Target.getClass().getMethod(method, t1, t2).invoke(Target, value(arg1, t1), value(arg2, t2));
    }

    private static Class<?> type(String name) throws ClassNotFoundException {
        return name.equals("java.lang.float") ? float.class : Class.forName(name);
    }

    private static Object value(String text, Class<?> type) {
        return type == float.class ? (Object) Float.parseFloat(text) : text;
    }
}
