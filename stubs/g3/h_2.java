// Stand-in for Play services' direct executor (runs each task on the calling thread).
package g3;

import java.util.concurrent.Executor;

public final class h_2 implements Executor {
  public static final h_2 w = new h_2();

  @Override
  public void execute(Runnable command) {
    command.run();
  }
}
