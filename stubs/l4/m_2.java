// Stand-in for media3's MediaSourceList: the player's event handler (j) and the listener (i) that forwarded
// media source events go to.
package l4;

public final class m_2 {
  public final v0.q_2 j;
  public final P0.F_2 i;

  public m_2(v0.q_2 j, P0.F_2 i) {
    this.j = j;
    this.i = i;
  }
}
