// Stand-in for media3's MediaSourceEventListener (load and format events of a media source's periods):
// v upstream discarded, b downstream format changed, i load started, q load completed, e load canceled, j load error.
package P0;

public interface F_2 {
  default void b(int windowIndex, A_2 periodId, M0.g_2 mediaLoadData) {}

  default void v(int windowIndex, A_2 periodId, M0.g_2 mediaLoadData) {}

  default void e(int windowIndex, A_2 periodId, s loadEventInfo, M0.g_2 mediaLoadData) {}

  default void i(int windowIndex, A_2 periodId, s loadEventInfo, M0.g_2 mediaLoadData) {}

  default void q(int windowIndex, A_2 periodId, s loadEventInfo, M0.g_2 mediaLoadData) {}

  default void j(int windowIndex, A_2 periodId, s loadEventInfo, M0.g_2 mediaLoadData, java.io.IOException error, boolean wasCanceled) {}
}
