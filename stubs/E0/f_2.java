// Stand-in for media3's DrmSessionEventListener (all its callbacks have defaults; none is called here).
package E0;

public interface f_2 {}
