// Stand-in for the messaging plugin's caller.
package u4;

public class d {
}
