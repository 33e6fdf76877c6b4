// Stand-in for datatransport's transport: p is its context.
package A1;

public class w {
    public Object p;
}
