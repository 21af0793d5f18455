package ir.landalin.uptodate;

// The starter module: the screens name it only as a field type.
public class starter {
}
