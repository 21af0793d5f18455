// Stand-in for the B4A runtime: a list.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.Collection;

public class List {
    private ArrayList<Object> list;

    public void Initialize() {
        list = new ArrayList<>();
    }

    public void AddAll(Collection<?> items) {
        list.addAll(items);
    }

    public void AddAll(List items) {
        list.addAll(items.list);
    }

    public Object Get(int index) {
        return list.get(index);
    }
}
