package ir.landalin.uptodate;

// The activation module: the screens name it only as a field type.
public class activation {
}
