package ir.landalin.uptodate;

// The splash module: the screens name it only as a field type.
public class splash {
}
