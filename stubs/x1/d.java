// Stand-in for datatransport's Priority.
package x1;

public enum d {
    DEFAULT, HIGHEST
}
