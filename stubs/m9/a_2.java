// Stand-in for the view delegate of an unidentified Flutter embedding plugin; only passed to its constructor.
package m9;

public final class a_2 {}
